/*
 * Loads past events for a month and day and publishes them as LiveData for the screen to observe.
 * Each request runs the network call on the IO dispatcher inside viewModelScope, so it is
 * cancelled when the model is cleared. The last asked month and day are kept in a string, and a
 * result is only published if that string still matches when the result comes back. Failures show
 * a short toast instead of changing the list.
 */
package com.jallenia.calendar.ui.almanac.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jallenia.base.base.BaseRepository
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.bean.TodayInHistoryBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.api
import com.jallenia.base.data.net.execute
import com.jallenia.base.util.LogUtil
import com.jallenia.base.util.ToastUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class AlmannacHomeViewModel : BaseViewModel<BaseRepository<*>>() {

    /**
     * Written only on the main thread, after the await, so observers get values in the order they
     * are accepted.
     */
    private val todayInHistory = MutableLiveData<List<TodayInHistoryBean>>()

    fun getTodayInHistoryLiveData(): LiveData<List<TodayInHistoryBean>> = todayInHistory

    /** The month and day asked last. */
    private var asked = ""

    /**
     * What happened on this month and day in past years. An answer that arrives after another day
     * was asked for is dropped.
     */
    fun requestTodayInHistory(month: String, day: String) {
        // Set before launching, so any answer still in flight for an earlier day already fails the
        // check below.
        asked = "$month-$day"
        viewModelScope.launch {
            // The network call runs off the main thread; awaiting it resumes on the main
            // dispatcher of viewModelScope.
            val ret = async(Dispatchers.IO) {
                val requestParams = HashMap<String, String>()
                requestParams["month"] = month
                requestParams["day"] = day
                execute { api.doTodayInHistory(requestParams) }
            }.await()
            // For example, asking for 3-5 and then for 3-6 sets asked to "3-6", so a late answer
            // for 3-5 is dropped here. The dash keeps "1-12" and "11-2" apart.
            if (asked != "$month-$day") return@launch
            when (ret) {
                is Result.Success -> todayInHistory.value = ret.data.list
                is Result.Failure -> ToastUtil.showShort(ret.errorMsg)
                is Result.Error -> {
                    // A throwable with no message logs as an empty string, and the user sees only
                    // the generic toast.
                    LogUtil.d("Error", ret.throwable.message ?: "")
                    ToastUtil.showShort("数据出现点问题")
                }
            }
        }
    }
}
