/*
 * Shared by every BaseViewModel, so each screen with a get-code button calls it on its own view
 * model. The request runs on the IO dispatcher, and the coroutine returns to viewModelScope's main
 * dispatcher to show the result toast.
 */
package com.jallenia.calendar.ui.login.viewmodel

import androidx.lifecycle.viewModelScope
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.api
import com.jallenia.base.data.net.execute
import com.jallenia.base.util.LogUtil
import com.jallenia.base.util.ToastUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * Asks the server to send an SMS code to the phone ("获取验证码" on the login, register, password
 * and phone screens). An empty phone is refused here; the outcome is told by a toast.
 */
fun BaseViewModel<*>.sendSmsCode(phone: String) {
    // The phone is sent as typed and untrimmed, so a blank but non-empty phone still goes to the
    // server.
    if (phone.isEmpty()) {
        ToastUtil.showShort("请输入手机号")
        return
    }
    viewModelScope.launch {
        when (val result = async(Dispatchers.IO) {
            execute { api.doSendSmsCode(hashMapOf("phone" to phone)) }
        }.await()) {
            is Result.Success -> ToastUtil.showShort("验证码已发送")

            is Result.Failure -> ToastUtil.showShort(result.errorMsg)

            is Result.Error -> {
                LogUtil.d("Error", result.throwable.message.orEmpty())
                ToastUtil.showShort("数据出现点问题")
            }
        }
    }
}
