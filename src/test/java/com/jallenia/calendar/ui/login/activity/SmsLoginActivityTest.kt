/*
 * Logs in by SMS code. A wrong code is refused and leaves the user logged out, while the code the
 * stub server sent logs in and starts the main screen. The password-login link then starts that
 * screen.
 */
package com.jallenia.calendar.ui.login.activity

import android.view.View
import android.widget.EditText
import com.cstscalendar.fish.R
import com.jallenia.base.manager.UserInfoManager
import com.jallenia.calendar.ui.main.MainActivity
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
import testing.type
import testing.nextStartedName

@RunWith(RobolectricTestRunner::class)
class SmsLoginActivityTest {
    @get:Rule
    val rule = StubServerRule()

    @Test
    fun logsInWithTheCodeSent() {
        val activity = Robolectric.buildActivity(SmsLoginActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.et_phone).type("13800000002")
        activity.findViewById<View>(R.id.tv_get_code).performClick()
        waitUntil { lastToast() == "验证码已发送" }
        val code = rule.server.lastSmsCode("13800000002")!!
        // Picks a code certain to differ from the real one: if the server sent 111111 the wrong
        // code is 222222, and otherwise it is 111111.
        activity.findViewById<EditText>(R.id.et_code).type(if (code == "111111") "222222" else "111111")
        activity.findViewById<View>(R.id.tv_login).performClick()
        waitUntil { lastToast() == "验证码错误" }
        assertFalse(UserInfoManager.isLogin())
        activity.findViewById<EditText>(R.id.et_code).type(code)
        activity.findViewById<View>(R.id.tv_login).performClick()
        waitUntil { lastToast() == "登录成功" }
        assertTrue(UserInfoManager.isLogin())
        assertEquals(MainActivity::class.java.name, activity.nextStartedName())
        // After login the screen is still usable, and its password-login link starts that screen.
        activity.findViewById<View>(R.id.tv_password_login).performClick()
        assertEquals(PasswordLoginActivity::class.java.name, activity.nextStartedName())
    }
}
