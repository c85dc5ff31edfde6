/*
 * Tests the My tab (MainActivity tab index 3) against the stub server. It covers the header for
 * logged-out and logged-in users, the membership text after a paid order and the fallback to SMS
 * login. It also covers the customer-service copy dialog, the links that open the web screen and
 * the tool list. openMyTab builds a visible MainActivity and settles it so the fragment's views
 * exist. text reads a TextView's current text as a String for comparison.
 */
package com.jallenia.calendar.ui.my.fragment

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.cstscalendar.fish.R
import com.jallenia.ad.util.ProjectJsonConfig
import com.jallenia.base.config.ProjectConfig
import com.jallenia.base.data.net.api
import com.jallenia.base.manager.CommonManager
import com.jallenia.calendar.ui.main.MainActivity
import com.jallenia.calendar.ui.my.activity.EditProfileActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.StubServerRule
import testing.clickText
import testing.findText
import testing.lastToast
import testing.latestDialog
import testing.loginThroughApi
import testing.nextStartedName
import testing.settle
import testing.texts
import testing.waitUntil

@RunWith(RobolectricTestRunner::class)
class MyFragmentTest {

    @get:Rule
    val server = StubServerRule()

    /** Starts the app and shows the My tab. */
    private fun openMyTab(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        activity.selectTab(3)
        activity.settle()
        return activity
    }

    private fun MainActivity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    @Test
    fun loggedOutHeader() {
        val activity = openMyTab()
        assertEquals("未登录", activity.text(R.id.tv_username))
        // The welcome line, which later shows the membership expiry, stays hidden while logged
        // out.
        assertFalse(activity.findViewById<TextView>(R.id.tv_welcome)!!.isShown)
    }

    @Test
    fun loggedInHeaderShowsNicknameAndMembership() {
        loginThroughApi(server.server, "13800002222")
        val activity = openMyTab()
        // The header fills in asynchronously, so the test polls until both the nickname and the
        // buy label appear. For this account the stub server's nickname ends with the last four
        // digits of the number.
        waitUntil { activity.text(R.id.tv_username) == "用户2222" && activity.text(R.id.tv_vip_buy) == "立即开通" }
        activity.findViewById<View>(R.id.iv_avatar)!!.performClick()
        assertEquals(EditProfileActivity::class.java.name, activity.nextStartedName())

        // Buys and pays for a package directly through the API and the stub server, bypassing the
        // VIP screen.
        runBlocking { api.doVipAlipayBuyVip(hashMapOf("memberType" to "1")) }
        server.server.markPaid(server.server.lastOrder()!!.id)
        // Switching to another tab and back makes the My tab read the membership again.
        activity.selectTab(0)
        activity.selectTab(3)
        // The expiry is taken from the server's own record, so the assertion does not depend on
        // the package length.
        val end = server.server.userByMobile("13800002222")!!.memberExceedTime
        waitUntil { activity.text(R.id.tv_vip_buy) == "立即续费" }
        assertEquals("${CommonManager.SIMPLE_DATE_FORMAT_2.format(end)}到期", activity.text(R.id.tv_welcome))
    }

    @Test
    fun oneClickLoginFallsBackToSmsLogin() {
        val activity = openMyTab()
        activity.findViewById<TextView>(R.id.tv_username)!!.performClick()
        // With no login, tapping the name ends at SmsLoginActivity; the class is matched by name
        // because it is not imported.
        waitUntil { activity.nextStartedName() == "com.jallenia.calendar.ui.login.activity.SmsLoginActivity" }
    }

    @Test
    fun contactServiceCopiesTheQqNumber() {
        val activity = openMyTab()
        activity.findViewById<android.view.View>(R.id.ll_qq)!!.performClick()
        latestDialog().clickText("复制QQ号码")
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The copy button puts the configured QQ number on the clipboard and confirms with a
        // toast.
        assertEquals("123456789", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("复制成功", lastToast())
    }

    @Test
    fun linksOpenInTheWebScreen() {
        val activity = openMyTab()
        // Expected URLs come from the same config calls the screen uses, so no link is hard-coded
        // in the test.
        val expected = mapOf(
            R.id.ll_privacy to ProjectConfig.config.privacyLink(),
            R.id.ll_user_agreement to ProjectConfig.config.serviceLink(),
            R.id.tv_filling_number to ProjectJsonConfig.filingLink()
        )
        for ((id, url) in expected) {
            activity.findViewById<android.view.View>(id)!!.performClick()
            // Each call takes the next started intent, so every loop pass checks only its own
            // click.
            val intent = shadowOf(activity).nextStartedActivity
            assertEquals("com.jallenia.calendar.ui.web.WebViewActivity", intent.component!!.className)
            assertEquals(url, intent.getStringExtra("url"))
        }
    }

    @Test
    fun toolListOpensATool() {
        val activity = openMyTab()
        // The tab's tools are listed once the view model has built them off the main thread.
        waitUntil { activity.settle(); "台风路径" in activity.texts() }
        val row = activity.window.decorView.findText("台风路径")!!.parent as View
        // Waits until the row's icon is bound before clicking.
        waitUntil { row.findViewById<ImageView>(R.id.iv_icon).drawable != null }
        activity.window.decorView.clickText("台风路径")
        val intent = shadowOf(activity).nextStartedActivity
        // The tool's page address travels as the url extra of the started intent.
        assertEquals("http://typhoon.nmc.cn/mobile.html", intent.getStringExtra("url"))
    }
}
