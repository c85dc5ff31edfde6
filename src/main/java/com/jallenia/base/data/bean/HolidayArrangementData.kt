package com.jallenia.base.data.bean

/**
 * The statutory holiday arrangement of one year, holiday by holiday in date order.
 */
data class HolidayArrangementData(val year: Int = 0, val list: List<HolidayArrangement> = emptyList())

/**
 * One statutory holiday: its days off from [startDate] to [endDate] ("yyyy-MM-dd", both
 * included, [days] in all) and the weekend days made working days for it ([workDays]).
 */
data class HolidayArrangement(
    val name: String = "",
    val startDate: String = "",
    val endDate: String = "",
    val days: Int = 0,
    val workDays: List<String> = emptyList()
)
