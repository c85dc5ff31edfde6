/*
 * Prepares the 40-day screen. loadWeather first fills the day list and today's date locally, then
 * requests the daily weather; loadTrend requests the trend separately. Both requests go through
 * weatherRequest with the area code as a string, and each result lands in its own LiveData.
 */
package com.jallenia.calendar.ui.weatherdetail.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.jallenia.base.base.BaseRepository
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.bean.FortyDayTrendBean
import com.jallenia.base.data.bean.FortyWeatherBean
import com.jallenia.base.data.model.LunarDate
import com.jallenia.base.data.net.api
import com.nlf.calendar.Solar
import org.joda.time.LocalDate

/**
 * The 40-day forecast of a place: the days around it (from six days before today, so the pages
 * can start on the Sunday of this week), the daily weather and the trend from the server.
 */
class FortyWeatherViewModel : BaseViewModel<BaseRepository<*>>() {
    private val days = MutableLiveData<List<LunarDate>>()
    private val today = MutableLiveData<String>()
    private val trendData = MutableLiveData<FortyDayTrendBean>()
    private val weatherData = MutableLiveData<FortyWeatherBean>()

    fun weekDays(): LiveData<List<LunarDate>> = days

    /** Today as "yyyy-MM-dd". */
    fun currentDate(): LiveData<String> = today

    fun trend(): LiveData<FortyDayTrendBean> = trendData

    fun weather(): LiveData<FortyWeatherBean> = weatherData

    fun loadWeather(code: Int, lon: String, lat: String) {
        val now = LocalDate.now()
        today.value = now.toString()
        // The range runs from -6 to 54, 61 days in all, so the list starts six days back; on a
        // Wednesday it begins on the Thursday before.
        days.value = (-6 until 55).map { offset ->
            val date = now.plusDays(offset)
            LunarDate().apply {
                year = "%04d".format(date.year)
                month = "%02d".format(date.monthOfYear)
                day = "%02d".format(date.dayOfMonth)
                // Joda numbers Monday 1 through Sunday 7. Modulo 7 turns Sunday into 0, the index
                // of "日", while Monday stays 1, giving "一".
                week = "日一二三四五六"[date.dayOfWeek % 7].toString()
                lunarDay = Solar.fromYmd(date.year, date.monthOfYear, date.dayOfMonth).lunar.dayInChinese
                // Only offset 0 is marked as today, and the day adapter shows that cell as "今天".
                isCurrentDay = offset == 0
            }
        }
        weatherRequest({ api.doFortyWeather(it) }, code.toString(), lon, lat) { weatherData.value = it }
    }

    fun loadTrend(code: Int, lon: String, lat: String) {
        weatherRequest({ api.doFortyTrend(it) }, code.toString(), lon, lat) { trendData.value = it }
    }
}
