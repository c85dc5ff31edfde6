/*
 * Has no screen of its own: each launch or new intent is handed to a freshly created WeChat API
 * object, which calls back onReq or onResp, and then the activity closes. Only successful answers
 * become events. The class is open so that WXPayEntryActivity inherits the same handling.
 */
package com.cstscalendar.fish.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.jallenia.base.data.bean.AppConfigBean
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.EventBus
import unnamed.CodeEvent
import unnamed.LoginCodeEvent
import unnamed.PayEvent
import unnamed.WechatResultEvent

/**
 * WeChat's answers come back here (its login authorization, and as WXPayEntryActivity its
 * payments) and go on as events: an authorization code to the login screen and the My page, a
 * finished payment as PayEvent(3); the ad-free VIP dialog gets both as WechatResultEvent.
 */
open class WXEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Signature checking is on, and the app id is read from AppConfigBean.weiXinID.
        WXAPIFactory.createWXAPI(this, AppConfigBean.weiXinID, true).handleIntent(intent, this)
        finish()
    }

    /**
     * Covers a new intent that reaches an instance still alive; it is handled just like the first
     * one.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        WXAPIFactory.createWXAPI(this, AppConfigBean.weiXinID, true).handleIntent(intent, this)
        finish()
    }

    override fun onReq(req: BaseReq) {}

    override fun onResp(resp: BaseResp) {
        // A cancelled, denied or failed answer posts nothing, so listeners get no event at all.
        if (resp.errCode != BaseResp.ErrCode.ERR_OK) return
        if (resp is SendAuth.Resp) {
            EventBus.getDefault().post(LoginCodeEvent(resp.code))
            EventBus.getDefault().post(CodeEvent(resp.code))
            // A missing state is sent on as the empty string.
            EventBus.getDefault().post(WechatResultEvent(1, resp.state ?: "", resp.code))
        } else if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            EventBus.getDefault().post(PayEvent(3))
            EventBus.getDefault().post(WechatResultEvent(3, "", ""))
        }
    }
}
