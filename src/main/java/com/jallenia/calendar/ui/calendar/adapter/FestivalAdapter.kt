package com.jallenia.calendar.ui.calendar.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cstscalendar.fish.R
import com.jallenia.base.data.bean.UpcomingFestivals

/** The festivals and solar terms to come: name, date and the days until it. */
class FestivalAdapter(layoutRes: Int, data: MutableList<UpcomingFestivals>?) :
    BaseQuickAdapter<UpcomingFestivals, BaseViewHolder>(layoutRes, data) {
    override fun convert(holder: BaseViewHolder, item: UpcomingFestivals) {
        holder.setText(R.id.tv_name, item.name)
            .setText(R.id.tv_date, item.date)
            .setText(R.id.tv_days, if (item.days == 0) "今天" else "${item.days}天后")
    }
}
