/*
 * Loads the account's earlier pairings from the server and exposes them read-only for the list
 * screen.
 */
package com.jallenia.calendar.ui.calendar.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.jallenia.base.base.BaseRepository
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.base.request
import com.jallenia.base.data.bean.ConstellationPairingBean
import com.jallenia.base.data.net.api

/**
 * The pairings matched earlier, newest first, as the server keeps them.
 */
class ConstellationPairingViewModel : BaseViewModel<BaseRepository<*>>() {

    private val pairings = MutableLiveData<List<ConstellationPairingBean>>()

    /**
     * Read-only view of [pairings], so only this class can set the list.
     */
    val pairingList: LiveData<List<ConstellationPairingBean>> = pairings

    fun loadPairings() {
        // No extra parameters are sent. The server's list replaces the previous one unchanged,
        // order included.
        request({ api.doConstellationPairings(it) }) { pairings.value = it }
    }
}
