package com.jallenia.calendar.ui.weather.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.ad.R
import com.jallenia.base.data.bean.WeatherHomeBean
import com.jallenia.calendar.view.LineView
import unnamed.TextConverter

/**
 * Built with its hour layout and no initial data list.
 */
class HourWeatherAdapter protected constructor() : BaseQuickAdapter<WeatherHomeBean.ItemHourBean, BaseViewHolder>(com.cstscalendar.fish.R.layout.item_hour_weather,null) {

    private var maxValue: Int = 0
    private var minValue: Int = 0
    override fun convert(holder: BaseViewHolder, item: WeatherHomeBean.ItemHourBean) {
        holder.setText(R.id.tv_time, item.time)
        holder.setText(com.cstscalendar.fish.R.id.tv_temperature, "${item.temperature}°")
        val ivStatus = holder.getView<ImageView>(com.cstscalendar.fish.R.id.iv_status)
        TextConverter.setSkyconIcon(ivStatus, item.skycon)

        val position = holder.layoutPosition

        val lineView = holder.getView<LineView>(com.cstscalendar.fish.R.id.line_top)

        if (position == 0) {
            lineView.setDrawLeftLine(false)
        } else {
            // If the previous temperature fails to convert, no left line is drawn.
            val temperature = getItem(position - 1).temperature
            try {
                val lastTemperature = temperature.toInt()
                lineView.setDrawLeftLine(true)
                lineView.setLastValue(lastTemperature)
            } catch (e: Exception) {
                lineView.setDrawLeftLine(false)
            }

        }
        if (position == itemCount - 1) {
            lineView.setDrawRightLine(false)
        } else {
            lineView.setDrawRightLine(true)
            // Same rule for the next item: a failed conversion draws no right line.
            val temperature = getItem(position + 1).temperature
            try {
                val nextTemperature = temperature.toInt()
                lineView.setNextValue(nextTemperature)
            } catch (e: Exception) {
                lineView.setDrawRightLine(false)
            }

        }


        // The curve is scaled to the range of all the hours' temperatures.
        val temperatures = data.mapNotNull { it.temperature.toIntOrNull() }
        maxValue = temperatures.maxOrNull() ?: 0
        minValue = temperatures.minOrNull() ?: 0
        lineView.setMaxValue(maxValue)
        lineView.setMinValue(minValue)
        try {
            // A current temperature that fails to convert draws no line from this hour.
            val currentValue = item.temperature.toInt()
            lineView.setCurrentValue(currentValue)
        } catch (e: Exception) {
            lineView.setDrawLeftLine(false)
            lineView.setDrawRightLine(false)
        }
    }

}
