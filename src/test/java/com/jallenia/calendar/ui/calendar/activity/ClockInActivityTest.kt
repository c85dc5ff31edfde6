/*
 * Tests the clock-in screen against the stub server, whose clock each test sets. The morning slot
 * runs 06:00-09:00. After that slot the button offers a make-up, which only counts once the user
 * holds a membership. open builds the activity, hands the check the button label, then tears the
 * activity down so the next open starts from the server's state.
 */
package com.jallenia.calendar.ui.calendar.activity

import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.cstscalendar.fish.R
import com.jallenia.base.data.net.api
import com.jallenia.base.manager.UserInfoManager
import com.jallenia.calendar.ui.calendar.viewmodel.ClockInViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import testing.StubServerRule
import testing.loginThroughApi
import testing.texts
import testing.waitUntil
import java.time.LocalDateTime

@RunWith(RobolectricTestRunner::class)
class ClockInActivityTest {

    @get:Rule
    val server = StubServerRule()

    private fun at(day: Int, hour: Int) {
        // Pins the server's idea of now to the given day of May 2024 at the given hour. Slots and
        // countdowns follow this clock, not the device's.
        server.server.clock = { LocalDateTime.of(2024, 5, day, hour, 0) }
    }

    /**
     * Reads clock-in info straight from the API, bypassing the screen.
     */
    private fun info() = runBlocking { api.doClockInInfo(hashMapOf()) }.data

    private fun open(check: (ClockInActivity, TextView) -> Unit) {
        val controller = Robolectric.buildActivity(ClockInActivity::class.java).setup()
        val activity = controller.get()
        check(activity, activity.findViewById(R.id.tv_button_des))
        controller.pause().stop().destroy()
    }

    @Test
    fun clockInRecordsTheMorningSlotThenCountsDown() {
        loginThroughApi(server.server)
        at(6, 7)
        open { activity, button ->
            waitUntil { activity.texts().contains("早起打卡") }
            assertTrue(activity.texts().containsAll(listOf("早起打卡 06:00-09:00", "打卡")))
            val lunar = activity.findViewById<TextView>(R.id.tv_lunar_date).text
            assertTrue(lunar.startsWith("农历") && lunar.none { it.isDigit() })
            activity.findViewById<View>(R.id.rl_button).performClick()
            waitUntil { button.text.startsWith("距离早睡打卡") }
            // At 07:00 the 20:00 slot is 13 hours away. The regex also accepts a countdown that
            // has ticked down by up to ten seconds.
            assertTrue(Regex("距离早睡打卡 (13:00:00|12:59:5\\d)").matches(button.text))
            assertEquals(0, info().access)
            at(6, 20)
            // Reloads through the view model directly, so the new server time is seen without
            // reopening the screen.
            ViewModelProvider(activity)[ClockInViewModel::class.java].loadClockInInfo()
            waitUntil { button.text == "打卡" }
            // Waits past a countdown tick, so a stale timer that rewrote the label would show
            // here.
            Thread.sleep(1500)
            ShadowLooper.idleMainLooper()
            assertEquals("打卡", button.text.toString())
        }
    }

    @Test
    fun makeUpNeedsAnAdOrMembershipAndSlotsFollowTheServerClock() {
        loginThroughApi(server.server)
        // 10:00 is past the 06:00-09:00 slot, so the button offers a make-up.
        at(6, 10)
        open { activity, button ->
            waitUntil { button.text == "补卡" }
            assertTrue(activity.texts().contains("早起补卡 09:00-20:00"))
            activity.findViewById<View>(R.id.rl_button).performClick()
            ShadowLooper.idleMainLooper()
            // Without a membership the click leaves access at 1, unlike the 0 read after an
            // on-time clock-in.
            assertEquals(1, info().access)
        }
        runBlocking { api.doVipAlipayBuyVip(hashMapOf("memberType" to "1")) }
        // Marks the order just placed as paid, then refreshes member info so the app knows about
        // the membership.
        server.server.markPaid(server.server.lastOrder()!!.id)
        UserInfoManager.updateMemberInfo(runBlocking { api.doCalendarMemberInfo(hashMapOf()) }.data)
        open { activity, button ->
            waitUntil { button.text == "补卡" }
            activity.findViewById<View>(R.id.rl_button).performClick()
            waitUntil { button.text.startsWith("距离早睡打卡") }
        }
        at(6, 21)
        // Clocks in the evening slot through the API at 21:00.
        runBlocking { api.doClockIn(hashMapOf()) }
        open { activity, button ->
            waitUntil { button.text == "距离早起打卡 09:00:00" }
            assertTrue(activity.texts().contains("早起打卡"))
        }
    }
}
