/*
 * Binds each daily forecast into a date cell. Its texts come from the item's position and its icon
 * from the morning sky code.
 */
package com.jallenia.calendar.ui.weatherdetail.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cstscalendar.fish.R
import com.jallenia.base.data.bean.WeatherDailyBeanV2
import unnamed.CalendarDates
import unnamed.TextConverter

/** The date strip of the day detail: one day a cell from yesterday on, with its sky. */
open class WeatherDetailDateAdapter(data: ArrayList<WeatherDailyBeanV2.ItemWeatherDailyBeanV2>) :
    BaseQuickAdapter<WeatherDailyBeanV2.ItemWeatherDailyBeanV2, BaseViewHolder>(R.layout.item_weather_date, data) {

    override fun convert(holder: BaseViewHolder, item: WeatherDailyBeanV2.ItemWeatherDailyBeanV2) {
        // Position 0 gives offset -1, position 1 gives 0 and position 2 gives 1, so the dates are
        // right only while the list starts at yesterday.
        val offset = getItemPosition(item) - 1
        holder.setText(R.id.tv_day, CalendarDates.dayText(offset))
        holder.setText(R.id.tv_date, CalendarDates.dateText(offset))
        holder.setImageResource(R.id.iv_status, TextConverter.skyconIcon(item.morningSkyconNum))
    }
}
