package com.jallenia.calendar.ui.calendar.fragment

import android.Manifest
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cstscalendar.fish.R
import com.jallenia.base.base.BaseApplication
import com.jallenia.base.config.ProjectConfig
import com.jallenia.base.data.bean.TrafficRestrictionResult
import com.jallenia.base.data.net.api
import com.jallenia.calendar.ui.almanac.activity.TimeAvoidDetailsActivity
import com.jallenia.calendar.ui.calendar.activity.FestivalAndSolarTermActivity
import com.jallenia.calendar.ui.calendar.activity.RestrictionRulesActivity
import com.jallenia.calendar.ui.main.MainActivity
import com.jallenia.calendar.ui.my.activity.MoreToolsActivity
import com.necer.calendar.Miui10Calendar
import com.nlf.calendar.Lunar
import com.nlf.calendar.Solar
import kotlinx.coroutines.runBlocking
import org.joda.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.StubServerRule
import testing.clickText
import testing.findAll
import testing.findText
import testing.lastToast
import testing.latestDialog
import testing.latestWheels
import testing.settle
import testing.texts
import testing.waitUntil
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class CalendarFragmentTest {
    @get:Rule
    val server = StubServerRule()

    private lateinit var activity: MainActivity

    @Before
    fun zone() = TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"))

    @After
    fun noLocation() {
        System.clearProperty("calendar.location")
    }

    private fun start() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        activity.settle()
    }

    private fun text(id: Int) = activity.findViewById<TextView>(id)!!.text.toString()

    /** Scrolls the feed to the row at [position] and hands back its view. */
    private fun row(position: Int): View {
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        list.scrollToPosition(position)
        activity.settle()
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Jumps to y-m-d through the title's date picker. */
    private fun pick(y: Int, m: Int, d: Int) {
        activity.findViewById<View>(R.id.tv_tab_almanac_calendar).performClick()
        activity.settle()
        latestWheels().zip(listOf(y, m, d)).forEach { (wheel, value) -> wheel.value = value }
        latestDialog().clickText("确定")
        activity.settle()
    }

    private fun cell(day: Int, mark: String = ""): TextView =
        activity.findViewById<Miui10Calendar>(R.id.miui10Calendar).findAll(TextView::class.java)
            .first { it.text.startsWith("$day$mark\n") }

    @Test
    fun monthCalendarShowsTheMonthAndTheTappedDay() {
        start()
        val today = LocalDate.now()
        assertEquals("${today.year}年${today.monthOfYear}月", text(R.id.tv_tab_almanac_calendar))
        cell(1).performClick()
        activity.settle()
        val first = today.withDayOfMonth(1)
        val lunar = Lunar.fromDate(first.toDate())
        assertEquals("${first.year}年${first.monthOfYear}月1日 周${Solar.fromDate(first.toDate()).weekInChinese}", text(R.id.tv_lunar_first))
        assertEquals("${lunar.monthInChinese}月${lunar.dayInChinese}", text(R.id.tv_today_almanac_day))
        // The view model took the tapped day: the date picker opens on it.
        activity.findViewById<View>(R.id.tv_tab_almanac_calendar).performClick()
        assertEquals(listOf(first.year, first.monthOfYear, 1), latestWheels().map { it.value })

        // The holiday arrangement the server gives for this year marks its days off.
        val holiday = runBlocking { api.doHolidayArrangement(hashMapOf("year" to "${today.year}")) }.data.list.first()
        val day = LocalDate.parse(holiday.startDate)
        latestDialog().findViewById<View>(R.id.iv_close).performClick()
        pick(day.year, day.monthOfYear, day.dayOfMonth)
        assertTrue(cell(day.dayOfMonth, " 休").text.isNotEmpty())
    }

    @Test
    fun datePickerJumpsWithItsLunarLineAndGoesBackToToday() {
        start()
        activity.findViewById<View>(R.id.tv_tab_almanac_calendar).performClick()
        val dialog = latestDialog()
        val lunar = Lunar.fromDate(LocalDate.now().toDate()) // the calendar selects today at 0:00
        assertEquals("${lunar.year}年${lunar.monthInChinese}月${lunar.dayInChinese}${lunar.timeZhi}时", dialog.findViewById<TextView>(R.id.current_nl_tv).text.toString())
        dialog.findViewById<View>(R.id.ll_spinner).performClick()
        shadowOf(activity.application).latestPopupWindow.contentView.findViewById<View>(R.id.tv_nl).performClick()
        assertEquals("农历", dialog.findViewById<TextView>(R.id.spinner).text.toString())
        assertTrue(latestWheels()[2].displayedValues.contains("初一"))
        dialog.findViewById<View>(R.id.iv_close).performClick()

        pick(2024, 1, 1)
        assertEquals("2024年1月", text(R.id.tv_tab_almanac_calendar))
        assertEquals("2024年1月1日 周一", text(R.id.tv_lunar_first))
        assertEquals("冬月二十", text(R.id.tv_today_almanac_day))
        assertEquals("·二九第2天", text(R.id.tv_lunar_second))

        activity.findViewById<View>(R.id.tv_tab_almanac_calendar).performClick()
        latestDialog().clickText("今天")
        activity.settle()
        val today = LocalDate.now()
        assertEquals("${today.year}年${today.monthOfYear}月", text(R.id.tv_tab_almanac_calendar))
    }

    @Test
    fun secondLunarLineTellsDogDaysOrTheGanZhi() {
        start()
        pick(2024, 7, 20)
        assertEquals("·初伏第6天", text(R.id.tv_lunar_second))
        pick(2024, 5, 1)
        assertTrue(text(R.id.tv_lunar_second).startsWith("甲辰龙年 戊辰月 "))
    }

    @Test
    fun almanacAreaOpensTheToolsTab() {
        start()
        activity.findViewById<View>(R.id.cl_content).performClick()
        activity.settle()
        assertTrue(activity.findViewById<View>(R.id.tab_tools).isSelected)
    }
}
