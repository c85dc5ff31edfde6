/*
 * Loads one day's weather on request and publishes it twice: at that day's index in the shared
 * date strip, and as the single-day stream. The index of the last request is kept so that answers
 * to earlier requests are dropped. After quick taps between days, the screen therefore ends on the
 * last day tapped.
 */
package com.jallenia.calendar.ui.weatherdetail.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.jallenia.base.base.BaseRepository
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.bean.FortyDayTrendBean
import com.jallenia.base.data.bean.WeatherDailyBeanV2
import com.jallenia.base.data.net.api

/**
 * The 15-day screen: the date strip ([dailyData], 0 = yesterday) and the 40-day trend come from
 * the screen; a loaded day takes its place in the strip, so the screen finds it there.
 */
open class WeatherLineViewModel : BaseViewModel<BaseRepository<*>>() {
    private val daily = MutableLiveData<WeatherDailyBeanV2.ItemWeatherDailyBeanV2>()
    /**
     * Index of the newest request, or -1 before any request. Each answer is compared against it
     * when it arrives.
     */
    private var asked = -1

    val dailyWeather: LiveData<WeatherDailyBeanV2.ItemWeatherDailyBeanV2> = daily

    val dailyData = MutableLiveData<WeatherDailyBeanV2>()

    val trendData = MutableLiveData<FortyDayTrendBean>()

    /** Only the answer for the day asked last is shown. */
    fun loadWeather(code: String, lon: String, lat: String, dayIndex: Int) {
        asked = dayIndex
        weatherRequest({ api.doWeatherDay(it) }, code, lon, lat, "dayIndex" to dayIndex.toString()) {
            // Example: asking for day 2 and then day 4 sets asked to 4, so day 2's answer is
            // dropped here if it arrives later.
            if (dayIndex != asked) return@weatherRequest
            // A strip not yet set, or an index outside it, leaves the list unchanged, and the day
            // is still published below. The replacement happens in place, so dailyData is not set
            // again and its observers are not notified.
            dailyData.value?.weatherDailyList?.let { list -> if (dayIndex in list.indices) list[dayIndex] = it }
            daily.value = it
        }
    }
}
