/*
 * Backs a settings screen with two LiveData streams: a list of setting items and a login-status
 * flag. Both account actions follow the same path. Each launches in viewModelScope, runs its API
 * call through execute on the IO dispatcher, awaits the Result, and branches on it. Success passes
 * the returned data to UserInfoManager.loginSuccess and posts true. Failure and Error post false
 * and show a toast, and Error also logs the throwable's message.
 */
package com.jallenia.calendar.ui.my.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jallenia.base.base.BaseRepository
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi
import com.jallenia.base.manager.UserInfoManager
import com.jallenia.base.util.LogUtil
import com.jallenia.base.util.ToastUtil
import com.jallenia.calendar.ui.my.adapter.SettingModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class SettingViewModel : BaseViewModel<BaseRepository<*>>() {

    /**设置项*/
    private val mutableSettings = MutableLiveData<List<SettingModel>>()
    /**
     * Read-only view for observers; only this class writes through mutableSettings.
     */
    val settings: LiveData<List<SettingModel>> = mutableSettings

    private val mutableLoginStatus = MutableLiveData<Boolean>()
    val loginStatus: LiveData<Boolean> = mutableLoginStatus

    /**
     * 注销登录
     */
    fun cancelLogin() {
        // viewModelScope runs on the main dispatcher, so the .value writes after await happen on
        // the main thread, as LiveData.setValue requires.
        viewModelScope.launch {
            // Starting async and awaiting it at once keeps the network call off the main thread
            // while this coroutine suspends.
            when (val result = async(Dispatchers.IO) {
                execute { getApi().cancelLogin(hashMapOf()) }
            }.await()) {
                is Result.Success -> {
                    //登录成功
                    UserInfoManager.loginSuccess(result.data)
                    mutableLoginStatus.value = true
                }

                is Result.Failure -> {
                    //登录失败
                    mutableLoginStatus.value = false
                    ToastUtil.showShort(result.errorMsg)
                }

                is Result.Error -> {
                    mutableLoginStatus.value = false
                    // orEmpty keeps the log call from receiving a null message.
                    LogUtil.d("Error", result.throwable.message.orEmpty())
                    ToastUtil.showShort("数据出现点问题")
                }

            }
        }
    }

    /**
     * 退出登录
     */
    fun doLoginOut() {
        viewModelScope.launch {
            // Same flow as cancelLogin, but it calls doRegisterTourist, and a successful reply is
            // stored through loginSuccess.
            when (val result = async(Dispatchers.IO) {
                execute { getApi().doRegisterTourist(hashMapOf()) }
            }.await()) {
                is Result.Success -> {
                    //登录成功
                    UserInfoManager.loginSuccess(result.data)
                    mutableLoginStatus.value = true
                }

                is Result.Failure -> {
                    //登录失败
                    mutableLoginStatus.value = false
                    ToastUtil.showShort(result.errorMsg)
                }

                is Result.Error -> {
                    mutableLoginStatus.value = false
                    LogUtil.d("Error", result.throwable.message.orEmpty())
                    ToastUtil.showShort("数据出现点问题")
                }
            }
        }
    }
}
