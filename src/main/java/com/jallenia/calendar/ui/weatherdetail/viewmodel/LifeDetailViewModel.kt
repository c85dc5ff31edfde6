/*
 * Requests one life index of a place and publishes it through LiveData.
 */
package com.jallenia.calendar.ui.weatherdetail.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.jallenia.base.base.BaseRepository
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.bean.LifeIndexDetailBean
import com.jallenia.base.data.net.api

/** One life index of a place today, with its sub-indices. */
class LifeDetailViewModel : BaseViewModel<BaseRepository<*>>() {
    private val detail = MutableLiveData<LifeIndexDetailBean>()

    fun lifeIndexDetail(): LiveData<LifeIndexDetailBean> = detail

    fun loadLifeIndex(code: String, lon: String, lat: String, type: String) {
        // The type pair goes to weatherRequest alongside code, lon and lat, and the parsed answer
        // replaces the detail value.
        weatherRequest({ api.doLifeIndex(it) }, code, lon, lat, "type" to type) { detail.value = it }
    }
}
