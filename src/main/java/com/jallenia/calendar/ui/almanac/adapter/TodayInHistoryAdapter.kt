/*
 * Fills each row with one event: the year it happened and its title, both read straight from the
 * bean.
 */
package com.jallenia.calendar.ui.almanac.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cstscalendar.fish.R
import com.jallenia.base.data.bean.TodayInHistoryBean

/**
 * One past event a row: its year and what happened.
 */
class TodayInHistoryAdapter(layoutResId: Int, data: MutableList<TodayInHistoryBean>?) :
    BaseQuickAdapter<TodayInHistoryBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: TodayInHistoryBean) {
        // The year gets 年 appended, so a date of "1949" shows as "1949年".
        holder.setText(R.id.tv_year, "${item.date}年")
        holder.setText(R.id.tv_title, item.title)
    }
}
