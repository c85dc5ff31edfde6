/*
 * Binds one row per future day into a horizontal temperature chart, where each row's LineView
 * draws its own point and half-lines toward the neighbouring days' temperatures, all scaled to one
 * shared range. The caller supplies that range through setMaxValue and setMinValue. These only
 * store the values, so they must run before rows bind, or the rows must be refreshed afterwards.
 * convert reads neighbours with getItem at position ± 1 and indexes the week-date list by
 * position, so rows, data and that list line up by index.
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

class FutureWeatherLineAdapter(
    data: MutableList<WeatherDailyBeanV2.ItemFutureWeatherV2>,
    private val compact: Boolean
) :
    BaseQuickAdapter<WeatherDailyBeanV2.ItemFutureWeatherV2, BaseViewHolder>(R.layout.item_line_future_weather, data) {


    /**
     * Scale shared by every row; the defaults give a range of 0 to 1 until the setters run.
     */
    private var maxValue: Int = 1
    private var minValue: Int = 0

    /**
     * Returns true so the line keeps receiving the rest of the gesture after ACTION_DOWN; the
     * label shows on press and hides on release or cancel, and other actions leave it as it is.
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
        // The first row has no earlier day, so it shows the now group and draws no left half-line;
        // other rows hide the group and join to the previous day's temperature.
        if (position == 0) {
            groupNow.setVisibility()
            lineView.setDrawLeftLine(false)
        } else {
            groupNow.setInVisibility()
            lineView.setDrawLeftLine(true)
            // Converting through Double truncates toward zero, so a value of 23.7 is drawn as 23.
            val lastTemperature = getItem(position - 1).temperature
            lineView.setLastValue(lastTemperature.toDouble().toInt())
        }
        // The last row has no following day, so its right half-line is switched off.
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
        // position indexes this list directly, so it needs an entry for every row.
        val weekDates = CalendarDates.weekDates()
        holder.setText(R.id.tv_date_str, weekDates[position])

        // Writes the same view as the max label above, so that label ends up showing this item's
        // temperature.
        holder.setText(R.id.tv_temperature_max, "${item.temperature}°")

        // A speed of zero or below shows a fixed text instead of a level number.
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

        // The one resolved name feeds both the detail label and the day status text.
        val skyconReference = TextConverter.skyconName(item.skyconNum)

        holder.setText(
            R.id.tv_weather_detail,
            "${weekDates[position]} ${TextConverter.skyconDesc(skyconReference)} ${item.temperature}°"
        )
        holder.setText(R.id.tv_status_day, TextConverter.skyconDesc(skyconReference))

        // Each bind sets a new listener, replacing the one left from the holder's previous item.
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
