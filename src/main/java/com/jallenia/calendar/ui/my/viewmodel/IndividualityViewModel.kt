/*
 * Saves the user's signature through the shared updateUserInfo, which shows a loading dialog on
 * the given screen and stores the returned profile.
 */
package com.jallenia.calendar.ui.my.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.jallenia.base.base.BaseRepository
import com.jallenia.base.base.BaseViewModel

class IndividualityViewModel : BaseViewModel<BaseRepository<*>>() {

    /** The signature the server took; emitted only on success. */
    private val mutableSaveResult = MutableLiveData<String>()

    fun saveResultLiveData(): LiveData<String> = mutableSaveResult

    /**
     * 保存个性签名
     */
    fun save(context: Context, signature: String) {
        updateUserInfo(context, "signature", signature) {
            // Emits the signature as the returned profile holds it, not the text that was sent.
            mutableSaveResult.value = it.signature
        }
    }
}
