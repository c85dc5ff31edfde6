package com.jallenia.base.data.bean

/** A festival or solar term to come: its name, its date ("M月d日 周X") and the days until it. */
data class UpcomingFestivals(val name: String, val date: String, val days: Int)
