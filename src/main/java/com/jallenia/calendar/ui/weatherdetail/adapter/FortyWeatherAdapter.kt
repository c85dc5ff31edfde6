/*
 * Draws the day cells of a 40-day page and reports taps by posting the tapped LunarDate on the
 * default EventBus.
 */
package com.jallenia.calendar.ui.weatherdetail.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cstscalendar.fish.R
import com.jallenia.base.data.model.LunarDate
import org.greenrobot.eventbus.EventBus

/**
 * The days of one 40-day page: day of month and lunar day; a tapped day is posted on the event
 * bus for the screen to select.
 */
class FortyWeatherAdapter(data: MutableList<LunarDate>) : BaseQuickAdapter<LunarDate, BaseViewHolder>(R.layout.item_forty_weather_day, data) {

    init {
        setOnItemClickListener { _, _, position -> EventBus.getDefault().post(getItem(position)) }
    }

    override fun convert(holder: BaseViewHolder, item: LunarDate) {
        // Days are stored zero-padded, so "07" shows as "7"; today shows "今天" instead.
        holder.setText(R.id.tv_day, if (item.isCurrentDay) "今天" else item.day.toInt().toString())
        holder.setText(R.id.tv_lunar, item.lunarDay)
        // Both branches set the colour because cells are reused; a day keeps its highlight only
        // while its selected flag is set.
        holder.itemView.setBackgroundColor(if (item.selected) Color.parseColor("#FF3A7BD5") else Color.TRANSPARENT)
    }
}
