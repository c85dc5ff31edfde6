/*
 * Asks the server to match two constellation indices and publishes the answer through [model] for
 * the screen to observe.
 */
package com.jallenia.calendar.ui.calendar.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.jallenia.base.base.BaseRepository
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.base.request
import com.jallenia.base.data.bean.ConstellationMatchingBean
import com.jallenia.base.data.net.api

/**
 * The match of two constellations, computed by the server.
 */
class ConstellationMatchingViewModel : BaseViewModel<BaseRepository<*>>() {

    private val model = MutableLiveData<ConstellationMatchingBean>()

    /**
     * Read-only view, so only this class can set the match.
     */
    fun modelLiveData(): LiveData<ConstellationMatchingBean> = model

    fun loadMatching(girlIndex: Int, boyIndex: Int) {
        // The indices go to the server as strings under "girl" and "boy". Each answer replaces the
        // LiveData value, so the last answer to arrive wins.
        request({ api.doConstellationMatching(it) }, mapOf("girl" to "$girlIndex", "boy" to "$boyIndex")) { model.value = it }
    }
}
