/*
 * Sends the user's feedback text to the server and reports the outcome as a Boolean LiveData. The
 * request runs on the IO dispatcher, and the answer is handled on the main thread.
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

class FeedbackViewModel : BaseViewModel<BaseRepository<*>>() {

    /** True when the server took the feedback, false when it did not. */
    private val mutableSubmitResult = MutableLiveData<Boolean>()

    fun submitResultLiveData(): LiveData<Boolean> = mutableSubmitResult

    /**
     * 提交反馈
     */
    fun submitFeedback(content: String) {
        // Every branch emits a value, so each call gets exactly one answer. setValue delivers it
        // even when it equals the previous one.
        viewModelScope.launch {
            when (val result = async(Dispatchers.IO) {
                execute { api.doFeedback(hashMapOf("content" to content)) }
            }.await()) {
                is Result.Success -> mutableSubmitResult.value = true

                is Result.Failure -> {
                    // A refusal emits false and also shows the server's message.
                    mutableSubmitResult.value = false
                    ToastUtil.showShort(result.errorMsg)
                }

                is Result.Error -> {
                    mutableSubmitResult.value = false
                    LogUtil.d("Error", result.throwable.message.orEmpty())
                    ToastUtil.showShort("数据出现点问题")
                }
            }
        }
    }
}
