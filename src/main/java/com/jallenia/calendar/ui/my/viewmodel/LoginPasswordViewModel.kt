/*
 * Sets the login password on the server and tells observers only when that succeeded. A refusal or
 * a failed request shows a toast and emits nothing, so an observer hears nothing for that call.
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
import com.jallenia.base.util.LogUtil
import com.jallenia.base.util.ToastUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class LoginPasswordViewModel : BaseViewModel<BaseRepository<*>>() {

    /** Emits true each time the server took a password. */
    private val mutablePasswordSetResult = MutableLiveData<Boolean>()

    fun passwordSetResult(): LiveData<Boolean> = mutablePasswordSetResult

    /**
     * 设置登录密码
     */
    fun setPassword(password: String) {
        // The request runs on the IO dispatcher; awaiting it brings the result back to the main
        // thread, where setValue must run.
        viewModelScope.launch {
            when (val result = async(Dispatchers.IO) {
                execute { api.doSetPassword(hashMapOf("password" to password)) }
            }.await()) {
                is Result.Success -> mutablePasswordSetResult.value = true

                is Result.Failure -> ToastUtil.showShort(result.errorMsg)

                is Result.Error -> {
                    // The throwable's message may be null; in that case it is logged as an empty
                    // string.
                    LogUtil.d("Error", result.throwable.message.orEmpty())
                    ToastUtil.showShort("数据出现点问题")
                }
            }
        }
    }
}
