package com.jallenia.calendar.ui.weatherdetail.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.jallenia.base.base.BaseRepository
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.bean.WeatherCurrentDetailBean
import com.jallenia.base.data.bean.WeatherDailyBeanV2
import com.jallenia.base.data.net.api

/**
 * One day of a place in detail. The date strip ([dailyData], 0 = yesterday) comes from the
 * screen; a loaded day takes its place in the strip.
 */
class WeatherDetailViewModel : BaseViewModel<BaseRepository<*>>() {
    private val daily = MutableLiveData<WeatherDailyBeanV2.ItemWeatherDailyBeanV2>()
    private val current = MutableLiveData<WeatherCurrentDetailBean>()
    private val data = MutableLiveData<WeatherDailyBeanV2>()
    private var asked = -1

    fun dailyWeather(): LiveData<WeatherDailyBeanV2.ItemWeatherDailyBeanV2> = daily

    fun currentDetail(): LiveData<WeatherCurrentDetailBean> = current

    fun dailyData(): MutableLiveData<WeatherDailyBeanV2> = data

    /** Only the answer for the day asked last is shown. */
    fun loadDetail(code: String, lon: String, lat: String, dayIndex: Int) {
        asked = dayIndex
        weatherRequest({ api.doWeatherDay(it) }, code, lon, lat, "dayIndex" to dayIndex.toString()) {
            if (dayIndex != asked) return@weatherRequest
            data.value?.weatherDailyList?.let { list -> if (dayIndex in list.indices) list[dayIndex] = it }
            daily.value = it
        }
    }
}
