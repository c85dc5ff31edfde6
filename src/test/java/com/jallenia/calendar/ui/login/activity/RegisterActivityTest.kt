/*
 * Registers a new number through the register screen. The code sent is read back from the stub
 * server, and a three-letter password is refused by toast. A valid password creates the account,
 * logs in and starts the main screen.
 */
package com.jallenia.calendar.ui.login.activity

import android.view.View
import android.widget.EditText
import com.cstscalendar.fish.R
import com.jallenia.base.manager.UserInfoManager
import com.jallenia.calendar.ui.main.MainActivity
import org.junit.Assert.assertEquals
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
class RegisterActivityTest {
    @get:Rule
    val rule = StubServerRule()

    @Test
    fun registersAndLogsIn() {
        val activity = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.et_phone).type("13800000003")
        activity.findViewById<View>(R.id.tv_get_code).performClick()
        waitUntil { lastToast() == "验证码已发送" }
        activity.findViewById<EditText>(R.id.et_code).type(rule.server.lastSmsCode("13800000003")!!)
        activity.findViewById<EditText>(R.id.et_password).type("abc")
        activity.findViewById<View>(R.id.tv_register).performClick()
        // abc is too short for the six-to-twenty rule, so only the toast appears.
        waitUntil { lastToast() == "密码由6-20位字母和数字组成" }
        activity.findViewById<EditText>(R.id.et_password).type("secret3")
        activity.findViewById<View>(R.id.tv_register).performClick()
        waitUntil { lastToast() == "注册成功" }
        // Registering also logs in locally, and the server then holds the account with the
        // password typed.
        assertTrue(UserInfoManager.isLogin())
        assertEquals("secret3", rule.server.userByMobile("13800000003")!!.password)
        assertEquals(MainActivity::class.java.name, activity.nextStartedName())
    }
}
