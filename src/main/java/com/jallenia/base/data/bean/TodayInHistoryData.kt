/*
 * Every field has a default: an empty label and an empty list.
 */
package com.jallenia.base.data.bean

/**
 * What happened on this day in past years; dayMonth is the day's label, list holds
 * [TodayInHistoryBean] entries.
 */
data class TodayInHistoryData(val dayMonth: String = "", val list: List<TodayInHistoryBean> = emptyList())

/**
 * One event: its date text and its title.
 */
data class TodayInHistoryBean(val date: String = "", val title: String = "")
