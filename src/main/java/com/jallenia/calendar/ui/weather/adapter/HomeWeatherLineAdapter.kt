/*
 * Renders the home screen's daily temperature strip. Each row draws its point on a shared LineView
 * scale and links to the previous and next day's temperatures fetched by position. setMaxValue and
 * setMinValue only store the scale and trigger no redraw, so callers must set them before binding
 * or refresh afterwards. Pressing a row's line reveals its detail label until release, and every
 * bind starts with that label hidden.
 */
package com.jallenia.calendar.ui.weather.adapter

import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.Group
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.base.data.bean.WeatherDailyBeanV2
import com.jallenia.base.extension.setInVisibility
import com.jallenia.base.extension.setVisibility
import com.jallenia.calendar.view.LineView
import com.cstscalendar.fish.R
import unnamed.CalendarDates
import unnamed.TextConverter

class HomeWeatherLineAdapter(
    data: MutableList<WeatherDailyBeanV2.ItemFutureWeatherV2>,
    private val compact: Boolean
) :
    BaseQuickAdapter<WeatherDailyBeanV2.ItemFutureWeatherV2, BaseViewHolder>(
        R.layout.home_item_line_future_weather,
        data
    ) {


    /**
     * Shared scale bounds; until the setters run they default to 0 and 1.
     */
    private var maxValue: Int = 1
    private var minValue: Int = 0

    /**
     * Consumes the whole gesture by returning true, so the detail stays visible exactly while the
     * finger is down.
     */
    private fun touchDetail(holder: BaseViewHolder, view: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                holder.setVisible(R.id.tv_weather_detail, true)
            }
            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_UP -> {
                holder.setVisible(R.id.tv_weather_detail, false)
            }
        }
        return true
    }

    override fun convert(holder: BaseViewHolder, item: WeatherDailyBeanV2.ItemFutureWeatherV2) {
        val position = holder.layoutPosition


        val lineView = holder.getView<LineView>(R.id.line_top)

        val groupNow = holder.getView<Group>(R.id.group_now)
        // Row 0 has no predecessor, so only it shows the now group and omits the left half-line.
        if (position == 0) {
            groupNow.setVisibility()
            lineView.setDrawLeftLine(false)
        } else {
            groupNow.setInVisibility()
            lineView.setDrawLeftLine(true)
            // Double-then-Int drops any fraction, for example 18.9 becomes 18.
            val lastTemperature = getItem(position - 1).temperature
            lineView.setLastValue(lastTemperature.toDouble().toInt())
        }
        // The final row has no successor, so no right half-line and no next value are set.
        if (position == itemCount - 1) {
            lineView.setDrawRightLine(false)
        } else {
            lineView.setDrawRightLine(true)
            val nextTemperature = getItem(position + 1).temperature
            lineView.setNextValue(nextTemperature.toDouble().toInt())
        }
        holder.setText(R.id.tv_temperature_max, "${maxValue}°")
        holder.setText(R.id.tv_temperature_min, "${minValue}°")



        lineView.setMaxValue(maxValue)
        lineView.setMinValue(minValue)
        lineView.setCurrentValue(item.temperature.toDouble().toInt())
        // Rows index this list by position, so it must hold at least itemCount entries.
        val weekDates = CalendarDates.weekDates()
        holder.setText(R.id.tv_date_str, weekDates[position])

        // Overwrites the max label set above with this day's own temperature.
        holder.setText(R.id.tv_temperature_max, "${item.temperature}°")

        // Positive speeds show the number with a unit suffix; zero or less shows fixed calm-wind
        // text.
        if (item.windSpeed > 0) {
            holder.setText(R.id.tv_speed_num, "${item.windSpeed}级")
        } else {
            holder.setText(R.id.tv_speed_num, "微风")
        }

        holder.setText(R.id.tv_quality, TextConverter.airQualityText(item.airQuality))
        holder.setBackgroundResource(
            R.id.tv_quality,
            TextConverter.airQualityBackground(item.airQuality)
        )

        val skyconReference = TextConverter.skyconName(item.skyconNum)

        holder.setText(
            R.id.tv_weather_detail,
            "${weekDates[position]} ${TextConverter.skyconDesc(skyconReference)} ${item.temperature}°"
        )
        holder.setText(R.id.tv_status_day, TextConverter.skyconDesc(skyconReference))
        // Resets the label on every bind, so a reused holder does not keep it showing; only
        // touchDetail shows it again.
        holder.setVisible(R.id.tv_weather_detail, false)

        // Replaced on each bind so the listener always refers to this holder.
        lineView.setOnTouchListener { view, event ->
            touchDetail(holder, view, event)
        }

    }

    fun setMaxValue(max: Int) {
        maxValue = max
    }


    fun setMinValue(min: Int) {
        minValue = min
    }
}
