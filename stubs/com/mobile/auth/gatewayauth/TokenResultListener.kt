// Stand-in for the Aliyun number-auth SDK's result listener (see PhoneNumberAuthHelper.kt).
package com.mobile.auth.gatewayauth

/** Results of the number-auth helper, each a TokenRet as JSON. */
interface TokenResultListener {
    fun onTokenSuccess(result: String?)

    fun onTokenFailed(result: String?)
}
