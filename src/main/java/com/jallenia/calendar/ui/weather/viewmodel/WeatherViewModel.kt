/*
 * Loads one place's home weather and publishes it through a single LiveData that the weather
 * fragment observes; each call replaces the value.
 */
package com.jallenia.calendar.ui.weather.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.jallenia.base.base.BaseRepository
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.bean.HomeWeatherTotalData
import com.jallenia.base.data.bean.MyAddressBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.api
import com.jallenia.base.data.net.execute
import com.jallenia.base.util.CacheUtil
import kotlinx.coroutines.launch

/**
 * The home weather of a place from the server, kept in CacheUtil under its area id; when the
 * server can't be reached the kept one is shown, else null.
 */
class WeatherViewModel : BaseViewModel<BaseRepository<*>>() {
    private val totalWeatherData = MutableLiveData<HomeWeatherTotalData?>()

    fun getTotalWeatherData(): LiveData<HomeWeatherTotalData?> = totalWeatherData

    fun loadWeather(address: MyAddressBean.ItemAddressBean) {
        // The area id as a string is both the request parameter and the cache key, so each place
        // keeps its own copy; for example, area 101 is stored under "101".
        val key = address.areaId.toString()
        viewModelScope.launch {
            val result = execute { api.doHomeWeather(hashMapOf("areaId" to key, "lon" to address.lon, "lat" to address.lat)) }
            totalWeatherData.value = if (result is Result.Success) {
                result.data.also {
                    // The place is attached before caching, so a feed read back from the cache
                    // still names its city.
                    it.selectPlace = address
                    CacheUtil.updateSharedPreferences(key, Gson().toJson(it))
                }
            } else {
                // Any non-success, whether refused or failed, falls back to the cache. With
                // nothing cached, the value becomes null.
                CacheUtil.getSharedPreferences(key)?.let { Gson().fromJson(it, HomeWeatherTotalData::class.java) }
            }
        }
    }
}
