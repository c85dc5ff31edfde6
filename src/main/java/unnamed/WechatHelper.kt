/*
 * Sends WeChat payments and hands login over to LoginNavigator.
 */
package unnamed

import android.app.Activity
import com.jallenia.base.util.ToastUtil
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Starts a WeChat login (as [LoginNavigator]) or a WeChat payment for an order the server made.
 * WeChat reports a payment's outcome to the app's pay callback, which posts PayEvent(3); the
 * order's state is then read from the server.
 */
class WechatHelper(private val activity: Activity) {
    fun pay(req: PayReq) {
        // The API is made and registered with the order's own app id each time.
        val wxApi = WXAPIFactory.createWXAPI(activity, req.appId, true)
        wxApi.registerApp(req.appId)
        // sendReq runs only when WeChat is installed. The same toast shows when WeChat is missing
        // or the send fails.
        if (!wxApi.isWXAppInstalled || !wxApi.sendReq(req)) {
            ToastUtil.showShort("未安装微信")
        }
    }

    fun login(state: String) = LoginNavigator(activity).navigate(state)
}
