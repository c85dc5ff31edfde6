/*
 * Each login kind only builds its request map and passes the API call to login(). login() runs the
 * call on the IO dispatcher, stores the returned LoginInfoModel in UserInfoManager on success, and
 * posts true or false to loginResult. resetPassword() goes through request() instead, which posts
 * only whether the call succeeded to resetResult. Both paths share showFailure(), so screens only
 * need to react to true.
 */
package com.jallenia.calendar.ui.login.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jallenia.base.base.BaseRepository
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.bean.LoginInfoModel
import com.jallenia.base.data.net.BaseResponse
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.api
import com.jallenia.base.data.net.execute
import com.jallenia.base.manager.UserInfoManager
import com.jallenia.base.util.LogUtil
import com.jallenia.base.util.ToastUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import unnamed.ChannelManager

/**
 * Holds the login screens' state: the result of a login (password, SMS code, register, WeChat
 * code, one-click token) and whether a password was reset.
 */
class LoginViewModel : BaseViewModel<BaseRepository<*>>() {
    /**
     * Each mutable and read-only pair keeps posting inside this class, while screens get only the
     * LiveData views.
     */
    private val mutableLoginResult = MutableLiveData<Boolean>()
    private val loginResult: LiveData<Boolean> = mutableLoginResult

    private val mutableResetResult = MutableLiveData<Boolean>()
    private val resetResult: LiveData<Boolean> = mutableResetResult

    /**
     * The account and password are sent as given, with no empty check here.
     */
    fun loginByPassword(account: String, password: String) {
        val requestParams = HashMap<String, String>()
        requestParams["account"] = account
        requestParams["password"] = password
        login { api.doPasswordLogin(requestParams) }
    }

    /**
     * Logs in with a WeChat authorization code, sending the device id and the real channel along.
     */
    fun loginByWeChat(code: String) {
        val requestParams = HashMap<String, String>()
        requestParams["code"] = code
        requestParams["deviceId"] = UserInfoManager.deviceId
        requestParams["realChannel"] = ChannelManager.getRealChannel()
        login { api.doBindWechat(requestParams) }
    }

    /**
     * The token is sent as accessToken to doMobileCodeLogin.
     */
    fun oneClickLogin(token: String) {
        val requestParams = HashMap<String, String>()
        requestParams["accessToken"] = token
        login { api.doMobileCodeLogin(requestParams) }
    }

    fun loginBySms(phone: String, code: String) {
        val requestParams = HashMap<String, String>()
        requestParams["phone"] = phone
        requestParams["code"] = code
        login { api.doSmsLogin(requestParams) }
    }

    /**
     * A new account is logged in at once, so its result arrives through getLoginResult().
     */
    fun register(phone: String, code: String, password: String) {
        val requestParams = HashMap<String, String>()
        requestParams["phone"] = phone
        requestParams["code"] = code
        requestParams["password"] = password
        login { api.doRegister(requestParams) }
    }

    fun resetPassword(phone: String, code: String, password: String) {
        val requestParams = HashMap<String, String>()
        requestParams["phone"] = phone
        requestParams["code"] = code
        requestParams["password"] = password
        request(mutableResetResult) { api.doResetPassword(requestParams) }
    }

    /**
     * The stored login is updated before the result flips to true, so observers can read the new
     * login from UserInfoManager.
     */
    private fun login(call: suspend () -> BaseResponse<LoginInfoModel>) {
        viewModelScope.launch {
            // async on Dispatchers.IO followed straight by await() keeps the network call off the
            // main thread. The coroutine then resumes on viewModelScope's main dispatcher, so
            // setting value afterwards is allowed.
            val ret = async(Dispatchers.IO) { execute { call() } }.await()
            if (ret is Result.Success) {
                UserInfoManager.loginSuccess(ret.data)
                mutableLoginResult.value = true
            } else {
                // false is posted before the toast, so observers receive a value for a failed
                // attempt too.
                mutableLoginResult.value = false
                showFailure(ret)
            }
        }
    }

    private fun request(result: MutableLiveData<Boolean>, call: suspend () -> BaseResponse<Any?>) {
        viewModelScope.launch {
            val ret = async(Dispatchers.IO) { execute { call() } }.await()
            // Any result that is not a Success, whether Failure or Error, becomes false.
            result.value = ret is Result.Success
            // Called on success too; showFailure() does nothing for a Success.
            showFailure(ret)
        }
    }

    /**
     * A Failure shows the server's own message; an Error the general one.
     */
    private fun showFailure(ret: Result<*>) {
        if (ret is Result.Failure) {
            ToastUtil.showShort(ret.errorMsg)
        } else if (ret is Result.Error) {
            // The throwable's message goes only to the log, and the user sees the fixed text.
            LogUtil.d("Error", ret.throwable.message ?: "")
            ToastUtil.showShort("数据出现点问题")
        }
    }

    fun getLoginResult(): LiveData<Boolean> {
        return loginResult
    }

    fun getResetResult(): LiveData<Boolean> {
        return resetResult
    }
}
