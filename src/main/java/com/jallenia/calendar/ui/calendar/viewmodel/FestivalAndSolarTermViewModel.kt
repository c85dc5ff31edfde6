package com.jallenia.calendar.ui.calendar.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jallenia.base.base.BaseRepository
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.bean.HolidayArrangementData
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.api
import com.jallenia.base.data.net.execute
import com.jallenia.base.util.LogUtil
import com.jallenia.base.util.ToastUtil
import com.jallenia.calendar.ui.calendar.adapter.FestivalModel
import com.jallenia.calendar.ui.calendar.adapter.FestivalMonthModel
import com.jallenia.calendar.ui.calendar.adapter.SolarTermModel
import com.nlf.calendar.Solar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import java.util.Calendar

/**
 * The lists of the festival / solar-term / holiday pages, one year at a time. Festivals and solar
 * terms are reckoned from the lunar calendar here; the statutory holiday arrangement comes from
 * the server. A result that arrives after another year was asked for is dropped.
 */
class FestivalAndSolarTermViewModel : BaseViewModel<BaseRepository<*>>() {

    /** The year shown: this year until another is loaded. */
    var year: Int = Calendar.getInstance().get(Calendar.YEAR)
        private set

    private val festivals = MutableLiveData<List<FestivalMonthModel>>()
    private val solarTerms = MutableLiveData<List<SolarTermModel>>()
    private val holidays = MutableLiveData<HolidayArrangementData>()

    fun getFestivals(): LiveData<List<FestivalMonthModel>> = festivals

    fun getSolarTerms(): LiveData<List<SolarTermModel>> = solarTerms

    fun getHolidays(): LiveData<HolidayArrangementData> = holidays

    /** The Gregorian and lunar festivals of the year, by month. */
    fun loadFestivals(year: Int) {
        this.year = year
        viewModelScope.launch {
            val list = async(Dispatchers.Default) {
                daysOf(year).flatMap { solar ->
                    val lunar = solar.lunar
                    (solar.festivals + lunar.festivals).map {
                        FestivalModel(it, solar.month, dateText(solar), "${lunar.monthInChinese}月${lunar.dayInChinese}")
                    }
                }.groupBy { it.month }.map { (month, list) -> FestivalMonthModel("${month}月", list) }
            }.await()
            if (year == this@FestivalAndSolarTermViewModel.year) festivals.value = list
        }
    }

    /** The 24 solar terms that begin in the year, with the moment each begins. */
    fun loadSolarTerms(year: Int) {
        this.year = year
        viewModelScope.launch {
            val list = async(Dispatchers.Default) {
                daysOf(year).mapNotNull { solar ->
                    val lunar = solar.lunar
                    lunar.currentJieQi?.let {
                        SolarTermModel(
                            it.name, dateText(solar), it.solar.toYmdHms().substring(11, 16),
                            "${lunar.monthInChinese}月${lunar.dayInChinese}"
                        )
                    }
                }
            }.await()
            if (year == this@FestivalAndSolarTermViewModel.year) solarTerms.value = list
        }
    }

    /** The statutory holidays the state arranged for the year. */
    fun loadHolidays(year: Int) {
        this.year = year
        viewModelScope.launch {
            val ret = async(Dispatchers.IO) {
                val requestParams = HashMap<String, String>()
                requestParams["year"] = year.toString()
                execute { api.doHolidayArrangement(requestParams) }
            }.await()
            if (year != this@FestivalAndSolarTermViewModel.year) return@launch
            when (ret) {
                is Result.Success -> holidays.value = ret.data
                is Result.Failure -> ToastUtil.showShort(ret.errorMsg)
                is Result.Error -> {
                    LogUtil.d("Error", ret.throwable.message ?: "")
                    ToastUtil.showShort("数据出现点问题")
                }
            }
        }
    }

    private fun daysOf(year: Int): List<Solar> =
        generateSequence(Solar.fromYmd(year, 1, 1)) { it.next(1) }.takeWhile { it.year == year }.toList()

    companion object {
        /** "M月d日 周X"; the year goes in front when it is not [year]. */
        fun dateText(solar: Solar, year: Int = solar.year): String =
            (if (solar.year != year) "${solar.year}年" else "") + "${solar.month}月${solar.day}日 周${solar.weekInChinese}"
    }
}
