/*
 * Builds the request's parameter map and runs the call in viewModelScope, so a pending answer is
 * dropped once the view model is cleared. The outcome is handled on that scope's main dispatcher,
 * which lets callers set LiveData values directly in onSuccess.
 */
package com.jallenia.calendar.ui.weatherdetail.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jallenia.base.data.net.BaseResponse
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute
import com.jallenia.base.util.ToastUtil
import kotlinx.coroutines.launch

/**
 * Asks the server about a place's weather (area id, longitude, latitude and the extra values) and
 * hands the answer on; a refusal shows its message, a failure a toast.
 */
internal fun <T> ViewModel.weatherRequest(
    call: suspend (HashMap<String, String>) -> BaseResponse<T>,
    code: String, lon: String, lat: String,
    vararg extra: Pair<String, String>,
    onSuccess: (T) -> Unit
) {
    viewModelScope.launch {
        // The extra pairs come last, so an extra with the key areaId, lon or lat would replace the
        // fixed value.
        when (val ret = execute { call(hashMapOf("areaId" to code, "lon" to lon, "lat" to lat, *extra)) }) {
            is Result.Success -> onSuccess(ret.data)
            is Result.Failure -> ToastUtil.showShort(ret.errorMsg)
            is Result.Error -> ToastUtil.showShort("数据出现点问题")
        }
    }
}
