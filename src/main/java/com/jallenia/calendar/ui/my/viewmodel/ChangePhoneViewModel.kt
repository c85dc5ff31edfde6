/*
 * Sends the new phone and code to the server off the main thread. On success it stores the
 * returned profile in UserInfoManager and then emits the new phone. On failure it only toasts.
 */
package com.jallenia.calendar.ui.my.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jallenia.base.base.BaseRepository
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.api
import com.jallenia.base.data.net.execute
import com.jallenia.base.manager.UserInfoManager
import com.jallenia.base.util.LogUtil
import com.jallenia.base.util.ToastUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class ChangePhoneViewModel : BaseViewModel<BaseRepository<*>>() {

    /** Emits the new phone once the server took it. */
    private val mutablePhoneChanged = MutableLiveData<String>()

    fun phoneChanged(): LiveData<String> = mutablePhoneChanged

    /**
     * 更换手机号：the server checks the code sent to the new phone.
     */
    fun changePhone(phone: String, code: String) {
        viewModelScope.launch {
            // async on IO followed by await runs the call off the main thread and resumes on
            // viewModelScope's main dispatcher.
            when (val result = async(Dispatchers.IO) {
                execute { api.doChangePhone(hashMapOf("phone" to phone, "code" to code)) }
            }.await()) {
                is Result.Success -> {
                    // The profile is stored before the value is set, so an observer reading
                    // UserInfoManager already sees the new phone.
                    UserInfoManager.updateProfile(result.data)
                    mutablePhoneChanged.value = result.data.mobile
                }

                is Result.Failure -> ToastUtil.showShort(result.errorMsg)

                is Result.Error -> {
                    // The error message is only logged, and the user sees the fixed text.
                    LogUtil.d("Error", result.throwable.message.orEmpty())
                    ToastUtil.showShort("数据出现点问题")
                }
            }
        }
    }
}
