/*
 * Republishes the inherited day state of WeatherLineViewModel through accessor methods and adds a
 * current-detail stream of its own. loadDetail passes straight to loadWeather, so the same
 * last-asked-day rule and strip replacement apply.
 */
package com.jallenia.calendar.ui.weatherdetail.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.jallenia.base.data.bean.WeatherCurrentDetailBean
import com.jallenia.base.data.bean.WeatherDailyBeanV2

/** The day detail: the 15-day screen's days under the names the detail screen calls them by. */
class WeatherDetailViewModel : WeatherLineViewModel() {
    private val current = MutableLiveData<WeatherCurrentDetailBean>()

    fun dailyWeather(): LiveData<WeatherDailyBeanV2.ItemWeatherDailyBeanV2> = dailyWeather

    fun currentDetail(): LiveData<WeatherCurrentDetailBean> = current

    fun dailyData(): MutableLiveData<WeatherDailyBeanV2> = dailyData

    fun loadDetail(code: String, lon: String, lat: String, dayIndex: Int) = loadWeather(code, lon, lat, dayIndex)
}
