/*
 * Runs a server call on the IO dispatcher and handles its result back in the view model's scope,
 * so nothing is delivered after the view model is cleared.
 */
package com.jallenia.base.base

import androidx.lifecycle.viewModelScope
import com.jallenia.base.data.net.BaseResponse
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute
import com.jallenia.base.manager.UserInfoManager
import com.jallenia.base.util.LogUtil
import com.jallenia.base.util.ToastUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * Calls the server with the parameters and this device's id; a refusal or failure is toasted.
 */
fun <T> BaseViewModel<*>.request(
    call: suspend (HashMap<String, String>) -> BaseResponse<T>,
    params: Map<String, String> = emptyMap(),
    onSuccess: (T) -> Unit
) {
    viewModelScope.launch {
        val ret = async(Dispatchers.IO) {
            // Copied so the caller's map stays unchanged; deviceId replaces any deviceId the
            // caller passed.
            val requestParams = HashMap<String, String>(params)
            requestParams["deviceId"] = UserInfoManager.deviceId
            // execute turns a thrown exception into Result.Error, so this coroutine does not fail.
            execute { call(requestParams) }
        }.await()
        when (ret) {
            is Result.Success -> onSuccess(ret.data)
            is Result.Failure -> ToastUtil.showShort(ret.errorMsg)
            is Result.Error -> {
                LogUtil.d("Error", ret.throwable.message ?: "")
                // The exception's message goes only to the log; the user sees a fixed text.
                ToastUtil.showShort("数据出现点问题")
            }
        }
    }
}
