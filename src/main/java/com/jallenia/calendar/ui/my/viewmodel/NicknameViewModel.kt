/*
 * Saves a new nickname through updateUserInfo, with a loading dialog on the given screen, and
 * reports the stored result.
 */
package com.jallenia.calendar.ui.my.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.jallenia.base.base.BaseRepository
import com.jallenia.base.base.BaseViewModel

class NicknameViewModel : BaseViewModel<BaseRepository<*>>() {

    /** The nickname the server took; emitted only on success. */
    private val mutableNicknameChanged = MutableLiveData<String>()

    fun nicknameChanged(): LiveData<String> = mutableNicknameChanged

    /**
     * 更新昵称
     */
    fun updateNickname(context: Context, nickname: String) {
        updateUserInfo(context, "nickname", nickname) {
            // Emits the nickname from the returned profile, not the input, and only on success.
            mutableNicknameChanged.value = it.nickname
        }
    }
}
