/*
 * Tests the password-login screen: the order of its input checks, a wrong and then a right
 * password against the stub server, one-click login with no mobile network, and login with a code
 * posted on EventBus. The activity is created lazily on first use. JUnit makes a fresh test
 * instance for each test, so each test gets its own screen.
 */
package com.jallenia.calendar.ui.login.activity

import android.view.View
import android.widget.EditText
import com.cstscalendar.fish.R
import com.jallenia.base.manager.UserInfoManager
import com.jallenia.calendar.ui.main.MainActivity
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.StubServerRule
import testing.lastToast
import testing.waitUntil
import unnamed.LoginCodeEvent
import testing.registerAccount
import testing.type
import testing.nextStartedName

@RunWith(RobolectricTestRunner::class)
class PasswordLoginActivityTest {
    @get:Rule
    val rule = StubServerRule()

    private val activity by lazy { Robolectric.buildActivity(PasswordLoginActivity::class.java).setup().get() }

    private fun login(account: String, password: String) {
        activity.findViewById<EditText>(R.id.et_account).type(account)
        activity.findViewById<EditText>(R.id.et_password).type(password)
        activity.findViewById<View>(R.id.tv_login).performClick()
    }

    @Test
    fun asksForAgreementAndInput() {
        // Agreement is checked first, so with empty fields the toast is still about the agreement.
        login("", "")
        assertEquals("请阅读并同意相关协议", lastToast())
        // Clicking the agreement accepts it, so the next checks reach the empty account and then
        // the empty password.
        activity.findViewById<View>(R.id.tv_agreement).performClick()
        login("", "")
        assertEquals("请输入账号", lastToast())
        login("13800000001", "")
        assertEquals("请输入密码", lastToast())
    }

    @Test
    fun logsInWithGoodPasswordOnly() {
        registerAccount(rule.server, "13800000001", "secret1")
        activity.findViewById<View>(R.id.tv_agreement).performClick()
        login("13800000001", "wrong12")
        waitUntil { lastToast() == "账号或密码错误" }
        // A failed login leaves the user logged out.
        assertFalse(UserInfoManager.isLogin())
        login("13800000001", "secret1")
        waitUntil { lastToast() == "登录成功" }
        assertTrue(UserInfoManager.isLogin())
        assertEquals(MainActivity::class.java.name, activity.nextStartedName())
    }

    @Test
    fun oneClickLoginRetriesThenPointsAtTheNetwork() {
        activity.findViewById<View>(R.id.tv_one_click_login).performClick()
        // One-click login ends on the network toast and never logs in.
        waitUntil { lastToast() == "请检查您的移动网络是否开启" }
        assertFalse(UserInfoManager.isLogin())
    }

    @Test
    fun wechatCodeLogsIn() {
        // Touching the lazy property builds the screen before the code is posted.
        activity
        EventBus.getDefault().post(LoginCodeEvent("wx-code-0001"))
        waitUntil { lastToast() == "登录成功" }
        assertTrue(UserInfoManager.isLogin())
        // The expected nickname ends with the same four digits as the posted code.
        assertEquals("微信用户0001", UserInfoManager.nickname)
    }
}
