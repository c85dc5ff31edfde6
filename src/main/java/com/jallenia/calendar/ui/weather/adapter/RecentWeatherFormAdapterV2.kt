/*
 * Fills one table row per day with its date texts, temperature range, a weather description and an
 * icon. The date is derived from the item's index in the data. The description joins the morning
 * and afternoon names when they differ.
 */
package com.jallenia.calendar.ui.weather.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.base.data.bean.WeatherHomeBean
import com.cstscalendar.fish.R
import unnamed.CalendarDates
import unnamed.TextConverter

class RecentWeatherFormAdapterV2 protected constructor() : BaseQuickAdapter<WeatherHomeBean.ItemDailyBean, BaseViewHolder>(R.layout.item_recent_weather_form,null) {

    override fun convert(holder: BaseViewHolder, item: WeatherHomeBean.ItemDailyBean) {
        // Found by searching data for this item, so equal items resolve to the same index and the
        // same dates.
        val position =getItemPosition(item)

        // The index is shifted by one, so row 0 asks for offset -1 and row 1 for offset 0.
        holder.setText(R.id.tv_date, CalendarDates.dateText(position - 1))
        holder.setText(R.id.tv_date_str,CalendarDates.dayText(position - 1))
        holder.setText(R.id.tv_temperature,"${item.minTemperature}°~${item.maxTemperature}°")

        val morningSkyconReference = TextConverter.skyconNameOf(item.morningSkyconNum)
        val afternoonSkyconReference = TextConverter.skyconNameOf(item.afternoonSkyconNum)

        // Differing names are joined with 转, for example A and B give A转B; equal names show once.
        holder.setText(
            com.jallenia.ad.R.id.tv_desc,
            if (morningSkyconReference != afternoonSkyconReference) {
                "${morningSkyconReference}转${afternoonSkyconReference}"
            } else {
                morningSkyconReference
            }
        )
        val weatherIcon = holder.getView<ImageView>(R.id.iv_status)
        // Only the morning value picks the icon, even when the afternoon differs.
        TextConverter.setSkyconIconByNum(weatherIcon, item.morningSkyconNum)

    }
}
