/*
 * Backs the city editing screen. loadCityData() reads the located city and the kept list from
 * CityLocationManager and publishes them at once. It then fills in each city's weather and
 * publishes the same objects again. Deletions are written straight to storage, while deleteIds
 * gathers their areaIds for getDeleteIdList(). The reminder city is kept in MMKV under
 * NOTICE_CITY.
 */
package com.jallenia.calendar.ui.city.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.jallenia.base.base.BaseRepository
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.bean.MyAddressBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.api
import com.jallenia.base.data.net.execute
import com.jallenia.base.util.MMKVUtil
import kotlinx.coroutines.launch
import unnamed.CityLocationManager
import unnamed.TextConverter

/**
 * The located city (areaId 0 when there is none) and the kept cities, each with today's range
 * and sky from the server; deletions are stored at once and their ids collected.
 */
class EditCityViewModel : BaseViewModel<BaseRepository<*>>() {
    private val loadFinish = MutableLiveData<Boolean>()
    private val cityList = MutableLiveData<MutableList<MyAddressBean.ItemAddressBean>>()
    private val locatedCity = MutableLiveData<MyAddressBean.ItemAddressBean>()
    private val editMode = MutableLiveData(false)
    /**
     * Null until the first deletion. Each delete appends, so deleting the same city twice lists
     * its id twice.
     */
    private var deleteIds: ArrayList<Int>? = null

    fun getLoadFinishData(): LiveData<Boolean> = loadFinish

    fun getCityListData(): LiveData<MutableList<MyAddressBean.ItemAddressBean>> = cityList

    fun getPositionData(): LiveData<MyAddressBean.ItemAddressBean> = locatedCity

    fun getEditModeData(): LiveData<Boolean> = editMode

    fun getDeleteIdList(): ArrayList<Int>? = deleteIds

    fun setEditMode(edit: Boolean) {
        editMode.value = edit
    }

    fun loadCityData() {
        val located = CityLocationManager.locatedCity() ?: MyAddressBean.ItemAddressBean()
        val list = CityLocationManager.cityList()
        locatedCity.value = located
        cityList.value = list
        // Set before any weather request runs, so observers learn the lists are ready without
        // waiting on the network.
        loadFinish.value = true
        // Requests run one after another in list order. The filter leaves out the empty located
        // city, whose areaId is 0.
        viewModelScope.launch {
            (list + located).filter { it.areaId > 0 }.forEach { city ->
                val ret = execute { api.doWeatherDay(hashMapOf("areaId" to city.areaId.toString(), "lon" to city.lon, "lat" to city.lat, "dayIndex" to "1")) }
                // A city whose request fails keeps its old temperatures and sky, and the loop goes
                // on with the next one.
                if (ret is Result.Success) {
                    city.minTemp = ret.data.minTemperature
                    city.maxTemp = ret.data.maxTemperature
                    city.skycon = TextConverter.skyconName(ret.data.morningSkyconNum)
                }
            }
            // The beans were changed in place, so setting the same objects again is what makes
            // observers redraw with the weather.
            locatedCity.value = located
            cityList.value = list
        }
    }

    fun refreshCityData() {
        cityList.value = CityLocationManager.cityList()
    }

    fun updateCityList(list: MutableList<MyAddressBean.ItemAddressBean>) {
        cityList.value = list
    }

    fun deleteCity(bean: MyAddressBean.ItemAddressBean) {
        // Rewrites the stored list without every entry that shares the deleted areaId; cityList
        // itself is not changed here.
        CityLocationManager.saveCityListJson(Gson().toJson(CityLocationManager.cityList().filter { it.areaId != bean.areaId }))
        deleted(bean.areaId)
    }

    fun deletePositionCity() {
        val id = locatedCity.value?.areaId ?: 0
        CityLocationManager.removeLocatedCity()
        locatedCity.value = MyAddressBean.ItemAddressBean()
        deleted(id)
    }

    private fun deleted(id: Int) {
        deleteIds = (deleteIds ?: ArrayList()).apply { add(id) }
    }

    /** The city at this place of the list becomes the reminder city. */
    fun setNoticeCity(position: Int) {
        // position must be within the current list. Setting the same list again lets the rows
        // redraw to mark the new reminder city.
        val list = cityList.value ?: return
        MMKVUtil.save(NOTICE_CITY, list[position].areaId)
        cityList.value = list
    }

    companion object {
        private const val NOTICE_CITY = "weather_notice_city"

        fun noticeAreaId(): Int = MMKVUtil.get(NOTICE_CITY, 0) as Int
    }
}
