/*
 * Tests FestivalAndSolarTermActivity in its three modes: public festivals, solar terms and the
 * server's holiday arrangement. Each test steps to 2024 with the year buttons and reads rows by
 * their name label. The first read waits, because rows arrive after the page opens. Public
 * festivals are reached from the My tab, and the other two modes are started through the
 * activity's launchers.
 */
package com.jallenia.calendar.ui.calendar.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cstscalendar.fish.R
import com.jallenia.calendar.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.StubServerRule
import testing.clickText
import testing.findAll
import testing.settle
import testing.texts
import testing.waitUntil
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class FestivalAndSolarTermActivityTest {

    @get:Rule
    val server = StubServerRule()

    @Before
    fun chinaTime() {
        // Solar-term times such as 16:27, and the dates, are computed in the default zone, so the
        // zone is pinned to China time.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"))
    }

    private fun start(intent: Intent) =
        Robolectric.buildActivity(FestivalAndSolarTermActivity::class.java, intent).setup().visible().get()

    /** Starts the screen through one of its launchers, called from the screen opened plainly. */
    private fun open(launch: (Context) -> Unit): FestivalAndSolarTermActivity {
        val from = start(Intent(RuntimeEnvironment.getApplication(), FestivalAndSolarTermActivity::class.java))
        // The launcher records its intent on from's shadow, and start then opens that intent.
        launch(from)
        return start(shadowOf(from).nextStartedActivity)
    }

    private fun FestivalAndSolarTermActivity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    /** Steps to the year with the page's previous / next year buttons. */
    private fun FestivalAndSolarTermActivity.goToYear(year: Int) {
        // Turns a label such as 2024年 into 2024.
        val shown = text(R.id.tv_year).removeSuffix("年").toInt()
        val button = findViewById<View>(if (year < shown) R.id.tv_prev_year else R.id.tv_next_year)!!
        // Clicks once per year of distance. For example, shown 2026 and target 2024 clicks
        // previous twice; equal years click nothing.
        repeat(Math.abs(year - shown)) { button.performClick() }
        assertEquals("${year}年", text(R.id.tv_year))
    }

    /** The texts of the list row (a row of a child list, or of the page's list) that shows [name]. */
    private fun FestivalAndSolarTermActivity.row(name: String): List<String>? {
        settle()
        // Matches the whole text exactly. Returns null when no label shows the name, which fails
        // the row comparisons instead of throwing.
        val label = window.decorView.findAll(TextView::class.java).firstOrNull { it.text.toString() == name } ?: return null
        var row: View = label
        // Climbs to the view whose parent is a RecyclerView, which is the list item. The label
        // must sit inside some RecyclerView, or the climb reaches a non-View parent and the cast
        // throws.
        while (row.parent !is RecyclerView) row = row.parent as View
        return texts(row)
    }

    @Test
    fun myToolOpensTheFestivalsOfAYear() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        main.selectTab(3)
        // The tab's tools are listed once the view model has built them off the main thread.
        waitUntil { main.settle(); "节日节气" in main.texts() }
        main.window.decorView.clickText("节日节气")
        val activity = start(shadowOf(main).nextStartedActivity)
        assertEquals("公众节日", activity.text(R.id.title_text))
        activity.goToYear(2024)
        // The first wait covers data loading, so later rows are read without waiting.
        waitUntil { activity.row("春节") == listOf("春节", "2月10日 周六", "正月初一") }
        assertEquals(listOf("除夕", "2月9日 周五", "腊月三十"), activity.row("除夕"))
        assertEquals(listOf("元旦节", "1月1日 周一", "冬月二十"), activity.row("元旦节"))
    }

    @Test
    fun solarTermsOfAYear() {
        val activity = open(FestivalAndSolarTermActivity::launchSolarTerms)
        assertEquals("节气", activity.text(R.id.title_text))
        activity.goToYear(2024)
        waitUntil { activity.row("立春") == listOf("立春", "2月4日 周日", "16:27", "腊月廿五") }
        // A year has 24 solar terms, one row each.
        assertEquals(24, activity.findViewById<RecyclerView>(R.id.rv_list)!!.adapter!!.itemCount)
        assertEquals(listOf("小寒", "1月6日 周六", "04:49", "冬月廿五"), activity.row("小寒"))
    }

    @Test
    fun holidayArrangementFromTheServer() {
        val activity = open(FestivalAndSolarTermActivity::launchHoliday)
        assertEquals("节假日", activity.text(R.id.title_text))
        activity.goToYear(2024)
        waitUntil {
            // Holiday rows come from the stub server, listing the rest span and the working days.
            activity.row("春节") ==
                listOf("春节", "共8天", "放假", "2月10日 周六 至 2月17日 周六", "调休上班", "2月4日 周日、2月18日 周日")
        }
        // New Year's Day of 2024 began in 2023 and needed no working weekend day.
        assertEquals(
            listOf("元旦", "共3天", "放假", "2023年12月30日 周六 至 1月1日 周一", "调休上班", "无"),
            activity.row("元旦")
        )
        activity.goToYear(2022)
        // The server has no arrangement for 2022, so the empty view appears and the list has no
        // items.
        waitUntil { activity.findViewById<TextView>(R.id.tv_empty)!!.isShown }
        assertEquals("暂无2022年放假安排", activity.text(R.id.tv_empty))
        assertEquals(0, activity.findViewById<RecyclerView>(R.id.rv_list)!!.adapter!!.itemCount)
    }
}
