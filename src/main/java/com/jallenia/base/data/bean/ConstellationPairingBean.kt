package com.jallenia.base.data.bean

/** An earlier pairing of two constellations (indices 0 白羊座 .. 11 双鱼座). */
data class ConstellationPairingBean(
    val girlName: String,
    val boyName: String,
    val girlConstellationIndex: Int,
    val boyConstellationIndex: Int
)
