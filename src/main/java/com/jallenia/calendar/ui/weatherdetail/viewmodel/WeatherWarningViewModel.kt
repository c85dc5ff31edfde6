/*
 * Fetches the alert list for an area through weatherRequest and publishes it as read-only
 * LiveData. Each load replaces the whole list. A failed load leaves the previous list in place
 * while the toast shows.
 */
package com.jallenia.calendar.ui.weatherdetail.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.jallenia.base.base.BaseRepository
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.bean.WeatherAlertBean
import com.jallenia.base.data.net.api

/** The alerts in force for a place now. */
class WeatherWarningViewModel : BaseViewModel<BaseRepository<*>>() {
    private val list = MutableLiveData<List<WeatherAlertBean>>()

    fun alerts(): LiveData<List<WeatherAlertBean>> = list

    fun loadAlerts(code: String, lon: String, lat: String) {
        weatherRequest({ api.doWeatherAlerts(it) }, code, lon, lat) { list.value = it }
    }
}
