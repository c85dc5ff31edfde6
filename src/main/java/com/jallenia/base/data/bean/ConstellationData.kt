package com.jallenia.base.data.bean

/** The day's fortune of the constellation at [index]; [fortuneLevel] is 0..5. */
data class ConstellationData(
    var fortuneLevel: Int = 0,
    val paired_constellations: String = "",
    val lucky_number: String = "",
    val lucky_color: String = "",
    val content: String = "",
    val index: Int = 0
)
