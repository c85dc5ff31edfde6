/*
 * Holds the one update path that the profile view models share: a one-field request whose returned
 * profile is stored and then passed to the caller.
 */
package com.jallenia.calendar.ui.my.viewmodel

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.bean.UserInfoBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.api
import com.jallenia.base.data.net.execute
import com.jallenia.base.manager.UserInfoManager
import com.jallenia.base.util.LoadingUtils
import com.jallenia.base.util.LogUtil
import com.jallenia.base.util.ToastUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * Sends one profile field to the server. While it runs, a loading dialog shows on the screen of
 * [context] (none without one). On success the stored login takes the new profile and [onSuccess]
 * gets it; a refusal shows the server's message, a failed request "数据出现点问题".
 */
internal fun BaseViewModel<*>.updateUserInfo(
    context: Context?,
    field: String,
    value: String,
    onSuccess: (UserInfoBean) -> Unit
) {
    // The dialog opens before the coroutine starts, so it is already showing while the request
    // waits.
    context?.let { LoadingUtils.showLoadingDialog(it, "提交中...") }
    viewModelScope.launch {
        val result = async(Dispatchers.IO) {
            // The map carries only the changed field; for example, "signature" paired with the new
            // text.
            execute { api.doUpdateUserInfo(hashMapOf(field to value)) }
        }.await()
        // The dialog closes for every outcome, only when one was opened, and before any toast or
        // callback.
        if (context != null) LoadingUtils.closeDialog()
        when (result) {
            is Result.Success -> {
                // Storing first lets onSuccess also read the new profile from UserInfoManager.
                UserInfoManager.updateProfile(result.data)
                onSuccess(result.data)
            }

            is Result.Failure -> ToastUtil.showShort(result.errorMsg)

            is Result.Error -> {
                LogUtil.d("Error", result.throwable.message.orEmpty())
                ToastUtil.showShort("数据出现点问题")
            }
        }
    }
}
