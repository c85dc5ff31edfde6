// Stand-in for the Aliyun number-auth SDK (com.mobile.auth.gatewayauth), which no registry serves:
// one-click login by the phone's own number needs a carrier gateway that can't be reached here, so
// the environment check and every token request report through onTokenFailed that the environment
// is unavailable, on the main thread as the SDK does. No authorization page is ever shown.
package com.mobile.auth.gatewayauth

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.mobile.auth.gatewayauth.model.TokenRet

class PhoneNumberAuthHelper private constructor() {

    private var listener: TokenResultListener? = null
    private var sdkInfo: String? = null
    private var uiConfig: AuthUIConfig? = null
    private val customViews = LinkedHashMap<String, AuthRegisterViewConfig>()

    /**
     * The key is only stored here, while the SDK needs it to authenticate the app.
     */
    fun setAuthSDKInfo(info: String) {
        sdkInfo = info
    }

    fun setAuthUIConfig(config: AuthUIConfig) {
        uiConfig = config
    }

    fun addAuthRegistViewConfig(id: String, config: AuthRegisterViewConfig) {
        customViews[id] = config
    }

    /** The result comes to the listener: here always a failure, as no carrier network is found. */
    fun checkEnvAvailable(type: Int) {
        fail("当前环境不支持本机号码认证")
    }

    /** Would show the authorization page and hand out a token; without the environment it fails. */
    fun getLoginToken(context: Context, timeout: Int) {
        // Context and timeout go unused here; the SDK shows its page and waits up to the timeout
        // for a token.
        fail("获取token失败")
    }

    /** Closes the authorization page; none is shown here. */
    fun quitLoginPage() {}

    /** Hides the page's loading state; no page is shown here. */
    fun hideLoginLoading() {}

    private fun fail(msg: String) {
        val ret = TokenRet()
        ret.code = CODE_ENV_UNAVAILABLE
        ret.msg = msg
        val json = ret.toJsonString()
        val target = listener
        Handler(Looper.getMainLooper()).post { target?.onTokenFailed(json) }
    }

    companion object {
        const val SERVICE_TYPE_LOGIN = 2

        /** The SDK's code for a token that could not be had (600011). */
        private const val CODE_ENV_UNAVAILABLE = "600011"

        private var instance: PhoneNumberAuthHelper? = null

        /** One helper per process; each call makes the listener given the one that hears results. */
        @JvmStatic
        fun getInstance(context: Context, listener: TokenResultListener): PhoneNumberAuthHelper {
            val helper = instance ?: PhoneNumberAuthHelper().also { instance = it }
            helper.listener = listener
            return helper
        }
    }
}
