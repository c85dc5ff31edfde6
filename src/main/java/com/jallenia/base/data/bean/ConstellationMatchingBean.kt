/*
 * Read-only answer of the matching call; each field is set once, at construction.
 */
package com.jallenia.base.data.bean

/** How well two constellations match: four scores out of 100 and the texts on the pair. */
data class ConstellationMatchingBean(
    val loveProgress: Int,
    val friendProgress: Int,
    val marriageProgress: Int,
    val affectionProgress: Int,
    val list: List<MatchingText>
)

/**
 * One titled text of the reading.
 */
data class MatchingText(val title: String, val content: String)
