package com.jallenia.calendar.ui.calendar.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.jallenia.base.base.BaseRepository
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.bean.MyAddressBean
import com.jallenia.base.data.bean.TodayInHistoryData
import com.jallenia.base.data.bean.TrafficRestrictionResult
import com.jallenia.base.data.bean.UpcomingFestivals
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.api
import com.jallenia.base.data.net.execute
import com.jallenia.base.util.CacheUtil
import com.jallenia.base.util.ToastUtil
import com.jallenia.calendar.ui.calendar.viewmodel.FestivalAndSolarTermViewModel.Companion.dateText
import com.nlf.calendar.Solar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import unnamed.CityLocationManager
import unnamed.LocationHelper
import java.util.Calendar
import java.util.Date

/**
 * The calendar page: the selected date, the holiday arrangement the month calendar marks, the
 * festivals and solar terms to come, the driving restrictions of the user's city.
 */
class CalendarViewModel2 : BaseViewModel<BaseRepository<*>>() {

    private var selectedDate = Date()
    private var constellationIndex = 0
    private val upcomingFestivals = MutableLiveData<List<UpcomingFestivals>>()
    private val trafficRestriction = MutableLiveData<TrafficRestrictionResult>()
    private val holidayUpdated = MutableLiveData<Boolean>()

    private val mutableTodayHistory = MutableLiveData<TodayInHistoryData>()
    val todayHistory: LiveData<TodayInHistoryData> = mutableTodayHistory

    fun getSelectedDate(): Date = selectedDate

    fun setSelectedDate(date: Date) {
        selectedDate = date
    }

    fun getConstellationIndex(): Int = constellationIndex

    fun setConstellationIndex(index: Int) {
        constellationIndex = index
    }

    fun getUpcomingFestivals(): LiveData<List<UpcomingFestivals>> = upcomingFestivals

    fun getTrafficRestriction(): LiveData<TrafficRestrictionResult> = trafficRestriction

    /** true once this year's holiday arrangement is cached under "holiday". */
    fun getHolidayUpdated(): LiveData<Boolean> = holidayUpdated

    /** Fetches this year's statutory holiday arrangement and caches it for the month calendar. */
    fun loadCalendarData() {
        viewModelScope.launch {
            val ret = async(Dispatchers.IO) {
                execute { api.doHolidayArrangement(hashMapOf("year" to Calendar.getInstance().get(Calendar.YEAR).toString())) }
            }.await()
            if (ret is Result.Success) {
                CacheUtil.updateSharedPreferences("holiday", Gson().toJson(ret.data))
                holidayUpdated.value = true
            }
        }
    }

    /** The next three festivals and solar terms from today on, reckoned from the lunar calendar. */
    fun loadFestivalData() {
        viewModelScope.launch {
            upcomingFestivals.value = async(Dispatchers.Default) {
                val today = Solar.fromDate(Date())
                generateSequence(today) { it.next(1) }.take(366).flatMap { solar ->
                    val lunar = solar.lunar
                    (solar.festivals + lunar.festivals + listOfNotNull(lunar.jieQi.ifEmpty { null }))
                        .map { UpcomingFestivals(it, dateText(solar, today.year), solar.subtract(today)) }
                }.take(3).toList()
            }.await()
        }
    }

    /** The restrictions of today and tomorrow in the user's city (the weather's city); none: an empty result. */
    fun loadRestrictionData() {
        val city = CityLocationManager.currentCity()
        if (city == null) {
            trafficRestriction.value = TrafficRestrictionResult()
            return
        }
        viewModelScope.launch {
            val ret = async(Dispatchers.IO) {
                execute { api.doTrafficRestriction(hashMapOf("areaId" to city.areaId.toString(), "date" to Solar.fromDate(Date()).toYmd())) }
            }.await()
            if (ret is Result.Success) trafficRestriction.value = ret.data
        }
    }

    /** The feed shows no constellation, lot or history card: there is nothing more to load. */
    fun loadExtraData() {}

    /** Reloads what changes with the day or with the user's city. */
    fun refresh() {
        loadFestivalData()
        loadRestrictionData()
    }

    /** Takes the user's city from a location fix, then loads its restrictions. */
    fun addCity(context: Context) {
        LocationHelper.startLocation(context.applicationContext) {
            if (it.errorCode != 0) return@startLocation ToastUtil.showShort("定位失败，请开启定位权限")
            CityLocationManager.saveLocatedCity(MyAddressBean.ItemAddressBean(it.adCode.toInt(), it.aoiName, it.latitude.toString(), it.longitude.toString()))
            loadRestrictionData()
        }
    }

    /**
     * What happened on today's date in past years.
     */
    fun loadTodayInHistory() {
        viewModelScope.launch {
            val ret = async(Dispatchers.IO) {
                val requestParams = HashMap<String, String>()
                val today = Calendar.getInstance()
                requestParams["month"] = (today.get(Calendar.MONTH) + 1).toString()
                requestParams["day"] = today.get(Calendar.DAY_OF_MONTH).toString()
                execute { api.doTodayInHistory(requestParams) }
            }.await()
            if (ret is Result.Success) {
                mutableTodayHistory.value = ret.data
            }
        }
    }
}
