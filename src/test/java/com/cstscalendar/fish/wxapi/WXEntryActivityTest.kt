/*
 * Sends a WeChat authorization reply into WXEntryActivity while MainActivity shows its My tab,
 * then checks that tab against the stub server's answer. A successful reply must log the user in,
 * show the user's name and raise a toast. A refused reply must leave the tab logged out.
 */
package com.cstscalendar.fish.wxapi

import android.widget.TextView
import com.cstscalendar.fish.R
import com.jallenia.base.manager.UserInfoManager
import com.jallenia.calendar.ui.main.MainActivity
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.StubServerRule
import testing.lastToast
import testing.settle
import testing.waitUntil

@RunWith(RobolectricTestRunner::class)
class WXEntryActivityTest {

    @get:Rule
    val server = StubServerRule()

    @Test
    fun wechatAuthorizationLogsInOnTheMyTab() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        // Tab 3 is opened and settled first, so it is already on screen when the login result
        // lands.
        main.selectTab(3)
        main.settle()
        val entry = Robolectric.buildActivity(WXEntryActivity::class.java).setup().get()
        // errCode 0 is the SDK's success code, so the auth code is passed on for login.
        entry.onResp(SendAuth.Resp().apply { errCode = 0; code = "wx-entry-4455" })
        // The expected name ends in the same digits as the auth code sent above.
        waitUntil { main.findViewById<TextView>(R.id.tv_username)!!.text.toString() == "微信用户4455" }
        assertEquals("登录成功", lastToast())
        assertTrue(UserInfoManager.isLogin())
    }

    @Test
    fun refusedAuthorizationChangesNothing() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        main.selectTab(3)
        main.settle()
        val entry = Robolectric.buildActivity(WXEntryActivity::class.java).setup().get()
        // -4 is the SDK's user-denied code, so no login should follow.
        entry.onResp(SendAuth.Resp().apply { errCode = -4; code = "wx-entry-4456" })
        // Settling is enough here, since nothing is expected to arrive.
        main.settle()
        assertEquals("未登录", main.findViewById<TextView>(R.id.tv_username)!!.text.toString())
    }
}
