package com.jallenia.calendar.ui.calendar.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.jallenia.base.base.BaseRepository
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.base.request
import com.jallenia.base.data.bean.ClockInInfoBean
import com.jallenia.base.data.net.api

/**
 * The account's early-rise and early-sleep clock-ins, kept by the server.
 */
class ClockInViewModel : BaseViewModel<BaseRepository<*>>() {

    private val info = MutableLiveData<ClockInInfoBean>()

    fun clockInInfoLiveData(): LiveData<ClockInInfoBean> = info

    fun loadClockInInfo() {
        request({ api.doClockInInfo(it) }) { info.value = it }
    }

    /** Clocks the slot now; the answer is the slot's new state. */
    fun clockIn() {
        request({ api.doClockIn(it) }) { info.value = it }
    }
}
