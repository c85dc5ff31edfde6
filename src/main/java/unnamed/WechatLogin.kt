/*
 * Sends WeChat login authorization requests under the configured app id; RequestLoginWx goes
 * through the same path.
 */
package unnamed

import android.app.Activity
import android.content.Context
import com.jallenia.base.data.bean.AppConfigBean
import com.jallenia.base.util.ToastUtil
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Read once, when this file's top-level code first loads, so a later change to weiXinID is not
 * seen.
 */
private val WX_APP_ID = AppConfigBean.weiXinID

/**
 * Asks the WeChat app for a login authorization. The state comes back with the authorization
 * code, which WeChat hands to the app's callback screen.
 */
class LoginNavigator(private val context: Context) {
    fun navigate(state: String) {
        val wxApi = WXAPIFactory.createWXAPI(context, WX_APP_ID, true)
        wxApi.registerApp(WX_APP_ID)
        val req = SendAuth.Req()
        // Asks for the user's profile along with the code.
        req.scope = "snsapi_userinfo"
        // The state comes back unchanged with the result, so the callback can match it to this
        // request.
        req.state = state
        // The request fails when no WeChat app can take it.
        if (!wxApi.sendReq(req)) {
            ToastUtil.showShort("未安装微信")
        }
    }
}

/** WeChat login asked from a screen: the same request as [LoginNavigator]. */
class RequestLoginWx(private val activity: Activity) {
    fun request(state: String) = LoginNavigator(activity).navigate(state)
}
