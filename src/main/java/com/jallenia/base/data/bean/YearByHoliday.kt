package com.jallenia.base.data.bean

/** The statutory holiday arrangement of a year, as the calendar caches it. */
typealias YearByHoliday = HolidayArrangementData
