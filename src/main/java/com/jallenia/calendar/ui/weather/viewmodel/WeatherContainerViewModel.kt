/*
 * Records a new location fix as the located city and signals the weather screen to load it.
 */
package com.jallenia.calendar.ui.weather.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.jallenia.base.base.BaseRepository
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.bean.MyAddressBean
import unnamed.CityLocationManager

/**
 * The places whose weather is shown: a new fix becomes the located city, and the request to load
 * the weather follows.
 */
class WeatherContainerViewModel : BaseViewModel<BaseRepository<*>>() {
    private val requestLocation = MutableLiveData<Boolean>()

    fun getRequestLocation(): LiveData<Boolean> = requestLocation

    /** The located city first, then the kept ones. */
    fun getAddressList(): List<MyAddressBean.ItemAddressBean> = CityLocationManager.addressList()

    fun updateLocation(lng: String, lat: String, aoiName: String, adCode: Int) {
        CityLocationManager.saveLocatedCity(MyAddressBean.ItemAddressBean(adCode, aoiName, lat, lng))
        // The flag is only ever set to true. setValue dispatches each time, so every fix triggers
        // one reload, and observers that attach later still see true.
        requestLocation.value = true
    }
}
