/*
 * Binds one row per day into a list of temperature bars, giving each row its dates, its min and
 * max labels, a morning icon and a progress value computed from its own temperatures. The row at
 * index 1 is raised with elevation and all others are flat. Dates come from the item's index in
 * the data, offset by one.
 */
package com.jallenia.calendar.ui.weather.adapter

import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.base.data.bean.WeatherHomeBean
import com.cstscalendar.fish.R
import kotlin.math.abs
import unnamed.CalendarDates
import unnamed.TextConverter

class RecentWeatherLineAdapterV2(listData: MutableList<WeatherHomeBean.ItemDailyBean>) : BaseQuickAdapter<WeatherHomeBean.ItemDailyBean, BaseViewHolder>(R.layout.item_line_weather, listData) {

    private var maxValue: Int = 0
    private var minValue: Int = 1
    private var currentValue: Int = 1
    private var nextValue: Int = 0

    fun setMinValue(min: Int){
        minValue = min
    }

    fun setCurrentValue(current: Int){
        currentValue = current
    }

    fun setNextValue(next: Int){
        nextValue = next
    }

    fun setMaxValue(max: Int){
        maxValue = max
    }



    override fun convert(holder: BaseViewHolder, item: WeatherHomeBean.ItemDailyBean) {
        val childPosition = this.getItemPosition(item)
        // The else branch resets elevation so a reused view does not stay raised.
        if (childPosition == 1){
            val recentWeatherLineItemRl = holder.getView<RelativeLayout>(R.id.recent_weather_line_item_rl)
            recentWeatherLineItemRl.elevation = 4.0f
        }else{
            val recentWeatherLineItemRl = holder.getView<RelativeLayout>(R.id.recent_weather_line_item_rl)
            recentWeatherLineItemRl.elevation = 0f
        }
        // Progress is |min| / (|min - 10| + |max + 10|) × 100, truncated; for min 5 and max 15
        // that is 5 / (5 + 25) × 100, which gives 16.
        val absMin = abs(item.minTemperature - 10)
        val absMax =abs(item.maxTemperature + 10)

        val total = absMin + absMax
        val absMinP = abs(item.minTemperature)

        val pb = holder.getView<ProgressBar>(R.id.pb_temperature)

        // If min is 10 and max is -10, total is 0, the float division gives NaN, and toInt turns
        // it into 0.
        val result = (absMinP * 1.0f/ total * 100).toInt()

        pb.progress = result

        // Row 0 passes offset -1 and row 1 passes 0, as in the form adapter.
        holder.setText(R.id.tv_date,CalendarDates.dateText(childPosition-1))
        holder.setText(R.id.tv_date_str,CalendarDates.dayText(childPosition-1))
        holder.setText(R.id.tv_temperature_max,"${item.maxTemperature}°")
        holder.setText(R.id.tv_temperature_min,"${item.minTemperature}°")

        val ivStatus = holder.getView<ImageView>(R.id.iv_status_day)
        TextConverter.setSkyconIconByNum(ivStatus,item.morningSkyconNum)

    }
}
