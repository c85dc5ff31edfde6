package com.jallenia.calendar.ui.calendar.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.jallenia.base.base.BaseRepository
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.base.request
import com.jallenia.base.data.bean.SignBean
import com.jallenia.base.data.bean.SpiritualSwaData
import com.jallenia.base.data.net.api

/**
 * Lots are drawn and kept by the server, for the logged-in account or else for this device.
 */
class SmartLotViewModel : BaseViewModel<BaseRepository<*>>() {

    private val sign = MutableLiveData<SignBean>()
    private val recordList = MutableLiveData<List<SpiritualSwaData>>()
    private val detail = MutableLiveData<SpiritualSwaData>()

    /** The lot just drawn. */
    val signResult: LiveData<SignBean> = sign

    /** The record id of the lot just drawn; set before [signResult] changes. */
    var dbInsertId: Long = 0
        private set

    val records: LiveData<List<SpiritualSwaData>> = recordList

    val details: LiveData<SpiritualSwaData> = detail

    /** Draws a lot at random. */
    fun requestSign() {
        request({ api.doDrawLot(it) }) {
            dbInsertId = it.dbInsertId
            sign.value = it.sign
        }
    }

    /** The lots drawn so far, newest first. */
    fun requestRecords() {
        request({ api.doLotRecords(it) }) { recordList.value = it }
    }

    /** One drawn lot by its record id. */
    fun requestDetails(id: Long) {
        request({ api.doLotDetails(it) }, mapOf("id" to id.toString())) { detail.value = it }
    }
}
