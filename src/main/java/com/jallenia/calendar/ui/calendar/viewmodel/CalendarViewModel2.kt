package com.jallenia.calendar.ui.calendar.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jallenia.base.base.BaseRepository
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.bean.TodayInHistoryData
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.api
import com.jallenia.base.data.net.execute
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import java.util.Calendar

class CalendarViewModel2 : BaseViewModel<BaseRepository<*>>() {

    private val mutableTodayHistory = MutableLiveData<TodayInHistoryData>()
    val todayHistory: LiveData<TodayInHistoryData> = mutableTodayHistory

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
