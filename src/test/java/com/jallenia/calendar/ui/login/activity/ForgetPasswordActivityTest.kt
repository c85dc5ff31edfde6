/*
 * Walks the reset-password screen end to end against the stub server. An account is registered, a
 * code is requested and read back from the server's SMS log, and a too-short password is refused
 * by toast. A valid password is then saved and the screen closes.
 */
package com.jallenia.calendar.ui.login.activity

import android.view.View
import android.widget.EditText
import com.cstscalendar.fish.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.StubServerRule
import testing.lastToast
import testing.waitUntil
import testing.registerAccount
import testing.type

@RunWith(RobolectricTestRunner::class)
class ForgetPasswordActivityTest {
    @get:Rule
    val rule = StubServerRule()

    @Test
    fun setsANewPasswordAndCloses() {
        registerAccount(rule.server, "13800000004", "oldpass")
        val activity = Robolectric.buildActivity(ForgetPasswordActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.et_phone).type("13800000004")
        activity.findViewById<View>(R.id.tv_get_code).performClick()
        waitUntil { lastToast() == "验证码已发送" }
        // The code is read from the stub server rather than fixed, so the test follows whatever
        // code was sent.
        activity.findViewById<EditText>(R.id.et_code).type(rule.server.lastSmsCode("13800000004")!!)
        activity.findViewById<EditText>(R.id.et_password).type("abc")
        activity.findViewById<View>(R.id.tv_submit).performClick()
        // abc is under six characters, so submitting shows only the rule toast.
        waitUntil { lastToast() == "密码由6-20位字母和数字组成" }
        activity.findViewById<EditText>(R.id.et_password).type("newpass")
        activity.findViewById<View>(R.id.tv_submit).performClick()
        waitUntil { activity.isFinishing }
        assertEquals("密码重置成功", lastToast())
        // The server record, not just the toast, must hold the new password.
        assertEquals("newpass", rule.server.userByMobile("13800000004")!!.password)
    }
}
