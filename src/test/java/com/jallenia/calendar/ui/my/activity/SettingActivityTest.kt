/*
 * Robolectric tests for the settings screen, run against a stub server that StubServerRule
 * supplies to each test. openSettings builds MainActivity, switches to tab index 3 and taps the
 * settings row. It then replays the intent that tap started into a new SettingActivity, so each
 * test opens the screen the way the app does. The tests cover the logged-out layout, logging out
 * and deleting the account. Each one checks both UserInfoManager's local state and the stub
 * server's user records.
 */
package com.jallenia.calendar.ui.my.activity

import android.view.View
import android.widget.TextView
import com.cstscalendar.fish.R
import com.jallenia.base.manager.UserInfoManager
import com.jallenia.calendar.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.StubServerRule
import testing.clickText
import testing.latestDialog
import testing.loginThroughApi
import testing.nextStartedName
import testing.settle
import testing.waitUntil

@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {

    @get:Rule
    val server = StubServerRule()

    /** Opens the settings from the My tab. */
    private fun openSettings(): SettingActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        main.selectTab(3)
        main.settle()
        main.findViewById<View>(R.id.ll_setting)!!.performClick()
        // nextStartedActivity hands back the intent the click recorded, so SettingActivity starts
        // with whatever the My tab put into it.
        val intent = shadowOf(main).nextStartedActivity
        return Robolectric.buildActivity(SettingActivity::class.java, intent).setup().get()
    }

    @Test
    fun loggedOutShowsVersionAndNoAccountButtons() {
        val activity = openSettings()
        assertEquals("版本号：1.0.0 渠道号：001", activity.findViewById<TextView>(R.id.tv_version)!!.text.toString())
        // isShown is false if the view or any parent is not visible, so this checks that the
        // account buttons really are hidden while nobody is logged in.
        assertFalse(activity.findViewById<View>(R.id.btn_exit)!!.isShown)
        assertFalse(activity.findViewById<View>(R.id.btn_logout)!!.isShown)
    }

    @Test
    fun logOutBecomesATourist() {
        // Logs in before the screen is built, so the activity sees a logged-in user when it is set
        // up.
        loginThroughApi(server.server, "13800003333")
        val activity = openSettings()
        activity.findViewById<View>(R.id.btn_exit)!!.performClick()
        // The dialog is laid out later than the click, so the test waits for a nonzero width
        // before it looks for the confirm text.
        waitUntil { latestDialog().width > 0 }
        latestDialog().clickText("确认")
        // Both account actions end by starting MainActivity; the wait polls until that start is
        // recorded.
        waitUntil { activity.nextStartedName() == MainActivity::class.java.name }
        assertFalse(UserInfoManager.isLogin())
        // After logging out the user is a tourist: not logged in but still holding a token, and
        // the server account is kept.
        assertTrue(UserInfoManager.token.isNotEmpty())
        assertTrue(server.server.userByMobile("13800003333") != null)
    }

    @Test
    fun deleteAccountRemovesItOnTheServer() {
        loginThroughApi(server.server, "13800004444")
        val activity = openSettings()
        activity.findViewById<View>(R.id.btn_logout)!!.performClick()
        latestDialog().clickText("注销")
        waitUntil { activity.nextStartedName() == MainActivity::class.java.name }
        assertFalse(UserInfoManager.isLogin())
        // Unlike logging out, deleting the account removes the user from the stub server.
        assertNull(server.server.userByMobile("13800004444"))
    }
}
