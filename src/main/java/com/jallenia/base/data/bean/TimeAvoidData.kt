package com.jallenia.base.data.bean

import com.nlf.calendar.LunarTime

/** One double hour of a day: its 干支 and name, its clock time, 吉/凶 and its lunar data. */
data class TimeAvoidData(
    val tianZhi: String,
    val time: String,
    val solarTime: Any,
    val jiXiong: String,
    val lunar: LunarTime?,
    val isCurrentTime: Boolean?
)
