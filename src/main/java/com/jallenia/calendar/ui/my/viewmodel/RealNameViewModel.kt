/*
 * Saves the real name through updateUserInfo, with a loading dialog on the given screen.
 */
package com.jallenia.calendar.ui.my.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.jallenia.base.base.BaseRepository
import com.jallenia.base.base.BaseViewModel

class RealNameViewModel : BaseViewModel<BaseRepository<*>>() {

    /** The real name the server took; emitted only on success. */
    private val mutableSaveResult = MutableLiveData<String>()

    fun saveResult(): LiveData<String> = mutableSaveResult

    /**
     * 保存真实姓名
     */
    fun submit(context: Context, realName: String) {
        updateUserInfo(context, "realName", realName) {
            // Only a success emits, and it emits the server's copy of the field rather than the
            // text the user typed.
            mutableSaveResult.value = it.realName
        }
    }
}
