/*
 * Tests each single-field profile editor and the feedback and phone-change screens against the
 * stub server. open logs in through the API and then builds the screen, and type fills one field
 * and clicks one button. user fetches the server record afresh on every read, so checks after
 * waitUntil see what the screen saved. The login password and the feedback text are refused by
 * toast, before any dialog, when too short or empty.
 */
package com.jallenia.calendar.ui.my.activity

import android.widget.EditText
import com.cstscalendar.fish.R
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
import testing.loginThroughApi
import testing.clickText
import testing.latestDialog
import testing.type

/** The one-field editors of the profile, each saving to the server after its confirm dialog. */
@RunWith(RobolectricTestRunner::class)
class ProfileEditorsTest {
    @get:Rule
    val rule = StubServerRule()

    private val phone = "13800001111"
    private val user get() = rule.server.userByMobile(phone)!!

    private fun <A : android.app.Activity> open(type: Class<A>): A {
        loginThroughApi(rule.server, phone)
        return Robolectric.buildActivity(type).setup().get()
    }

    private fun type(activity: android.app.Activity, field: Int, text: String, button: Int) {
        // setText replaces the field, so a second call starts from empty text.
        activity.findViewById<EditText>(field).setText(text)
        activity.findViewById<android.view.View>(button).performClick()
    }

    @Test
    fun nicknameIsSaved() {
        val activity = open(NicknameActivity::class.java)
        type(activity, R.id.et_nickname, "小明", R.id.btn_save)
        latestDialog().clickText("确认")
        waitUntil { activity.isFinishing }
        // The toast text differs per editor: 修改成功 here, 保存成功 and 提交成功 below.
        assertEquals("小明", user.nickname)
        assertEquals("修改成功", lastToast())
    }

    @Test
    fun realNameIsSaved() {
        val activity = open(RealNameActivity::class.java)
        type(activity, R.id.et_name, "张三", R.id.btn_save)
        latestDialog().clickText("确认")
        waitUntil { activity.isFinishing }
        // The real name lands in the profile map, not in the top-level user fields.
        assertEquals("张三", user.profile["realName"])
        assertEquals("保存成功", lastToast())
    }

    @Test
    fun signatureIsSaved() {
        val activity = open(IndividualityActivity::class.java)
        type(activity, R.id.et_content, "天天向上", R.id.tv_submit)
        latestDialog().clickText("确认")
        waitUntil { activity.isFinishing }
        assertEquals("天天向上", user.profile["signature"])
        assertEquals("提交成功", lastToast())
    }

    @Test
    fun loginPasswordNeedsSixCharacters() {
        val activity = open(LoginPasswordActivity::class.java)
        type(activity, R.id.et_password, "abc12", R.id.btn_submit)
        // Five characters fail the six-to-twenty rule before any dialog opens, so no dialog click
        // is needed.
        assertEquals("密码由6-20位字母和数字组成", lastToast())
        type(activity, R.id.et_password, "abc123", R.id.btn_submit)
        latestDialog().clickText("确认")
        waitUntil { lastToast() == "登录密码设置成功" }
        assertEquals("abc123", user.password)
    }

    @Test
    fun feedbackIsStored() {
        val activity = open(FeedbackActivity::class.java)
        type(activity, R.id.et_content, "", R.id.tv_submit)
        assertEquals("请输入反馈的问题或建议", lastToast())
        // Empty feedback is refused and the screen stays open.
        assertFalse(activity.isFinishing)
        type(activity, R.id.et_content, "日历很好用", R.id.tv_submit)
        latestDialog().clickText("确认")
        waitUntil { activity.isFinishing }
        assertEquals("感谢您的反馈", lastToast())
        assertTrue(rule.server.feedback.contains("日历很好用"))
    }

    @Test
    fun phoneIsChangedWithTheCodeSentToIt() {
        val activity = open(ChangePhoneActivity::class.java)
        // The id is taken before the change so the moved account can be matched.
        val id = user.id
        type(activity, R.id.et_phone, "13900009999", R.id.tv_send_code)
        // Waits for the server's SMS log so a code exists before it is read.
        waitUntil { rule.server.lastSmsCode("13900009999") != null }
        type(activity, R.id.et_code, rule.server.lastSmsCode("13900009999")!!, R.id.btn_submit)
        waitUntil { activity.isFinishing }
        // The same account now answers to the new number, and the old number finds no account.
        assertEquals(id, rule.server.userByMobile("13900009999")!!.id)
        assertEquals(null, rule.server.userByMobile(phone))
    }
}
