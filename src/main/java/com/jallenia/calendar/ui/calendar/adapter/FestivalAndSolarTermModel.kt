package com.jallenia.calendar.ui.calendar.adapter

/** One festival: its name, its month, its date ("M月d日 周X") and its lunar date. */
data class FestivalModel(val name: String, val month: Int, val date: String, val lunar: String)

/** The festivals of one month ("M月"). */
data class FestivalMonthModel(val month: String, val list: List<FestivalModel>)

/** One solar term: its name, its date ("M月d日 周X"), the time it begins ("HH:mm") and its lunar date. */
data class SolarTermModel(val name: String, val date: String, val time: String, val lunar: String)

/** One row of a statutory holiday: a label and its dates. */
data class HolidayRowModel(val label: String, val date: String)
