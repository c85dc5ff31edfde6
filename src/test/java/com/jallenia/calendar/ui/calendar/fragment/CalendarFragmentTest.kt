/*
 * Tests the calendar tab of MainActivity: the month grid, the title's date picker with solar and
 * lunar modes, and the two lunar lines. It also covers the feed rows below for festivals, weather,
 * restrictions, shortcuts and ads, plus the privacy dialog. Each test calls start to open the
 * activity, and helpers scroll the feed to a row, jump dates through the picker and find day cells
 * by their text. Location comes from the calendar.location property, cleared after every test, and
 * holiday marks and weather come from the stub server.
 */
package com.jallenia.calendar.ui.calendar.fragment

import android.Manifest
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cstscalendar.fish.R
import com.jallenia.base.base.BaseApplication
import com.jallenia.base.config.ProjectConfig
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
import org.joda.time.DateTimeZone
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
import org.robolectric.shadows.ShadowDialog
import testing.StubServerRule
import testing.clickText
import testing.findAll
import testing.findText
import testing.lastToast
import testing.latestDialog
import testing.latestWheels
import testing.settle
import testing.texts
import testing.turnTo
import testing.waitUntil
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class CalendarFragmentTest {
    @get:Rule
    val server = StubServerRule()

    /**
     * Set by start. Every helper reads the activity from here, so start must run first.
     */
    private lateinit var activity: MainActivity

    @Before
    fun zone() {
        // Lunar days and hours depend on the default zone, so both the Java and joda zones are
        // pinned to China time.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"))
        DateTimeZone.setDefault(DateTimeZone.forID("Asia/Shanghai")) // joda keeps the zone it first saw
    }

    @After
    fun noLocation() {
        // Clears the location so the next test starts without one.
        System.clearProperty("calendar.location")
    }

    private fun start() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        // Settling lets the first loads finish before any view is read.
        activity.settle()
    }

    private fun text(id: Int) = activity.findViewById<TextView>(id)!!.text.toString()

    /** Scrolls the feed to the row at [position] and hands back its view. */
    private fun row(position: Int): View {
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // RecyclerView binds only rows near the screen, so the row is scrolled into view first. If
        // it still has no holder, the !! throws.
        list.scrollToPosition(position)
        activity.settle()
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Jumps to y-m-d through the title's date picker. */
    private fun pick(y: Int, m: Int, d: Int) {
        activity.findViewById<View>(R.id.tv_tab_almanac_calendar).performClick()
        activity.settle()
        // Pairs the first three wheels with year, month and day, in that order, and sets each
        // one's value.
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
        // Right after start, the title shows the current year and month.
        assertEquals("${today.year}年${today.monthOfYear}月", text(R.id.tv_tab_almanac_calendar))
        cell(1).performClick()
        activity.settle()
        val first = today.withDayOfMonth(1)
        val lunar = Lunar.fromDate(first.toDate())
        // The expected lunar date comes from the same lunar library for the first of the month, so
        // the test follows whichever month it runs in.
        assertEquals("${first.year}年${first.monthOfYear}月1日 周${Solar.fromDate(first.toDate()).weekInChinese}", text(R.id.tv_lunar_first))
        assertEquals("${lunar.monthInChinese}月${lunar.dayInChinese}", text(R.id.tv_today_almanac_day))
        // The view model took the tapped day: the date picker opens on it.
        activity.findViewById<View>(R.id.tv_tab_almanac_calendar).performClick()
        assertEquals(listOf(first.year, first.monthOfYear, 1), latestWheels().map { it.value })

        // Closes the picker opened for the check.
        latestDialog().findViewById<View>(R.id.iv_close).performClick()
    }

    @Test
    fun holidayArrangementOfThisYearMarksItsDays() {
        val year = LocalDate.now().year
        // Adds a holiday for the running year to the stub server: rest on 12 and 13 March, work on
        // 15 March.
        server.server.addedHolidays += com.google.gson.JsonParser.parseString(
            """{"year": $year, "name": "植树假", "start": "$year-03-12", "end": "$year-03-13", "workDays": ["$year-03-15"]}""").asJsonObject
        start()
        // Opening March puts those days in the grid.
        pick(year, 3, 12)
        assertTrue(cell(13, " 休").text.isNotEmpty())
        assertTrue(cell(15, " 班").text.isNotEmpty())
    }

    @Test
    fun datePickerJumpsWithItsLunarLineAndGoesBackToToday() {
        start()
        activity.findViewById<View>(R.id.tv_tab_almanac_calendar).performClick()
        val dialog = latestDialog()
        val lunar = Lunar.fromDate(LocalDate.now().toDate()) // the calendar selects today at 0:00
        // The line ends with the hour's branch, 子时 for the 0:00 selection.
        assertEquals("${lunar.year}年${lunar.monthInChinese}月${lunar.dayInChinese}${lunar.timeZhi}时", dialog.findViewById<TextView>(R.id.current_nl_tv).text.toString())
        dialog.findViewById<View>(R.id.ll_spinner).performClick()
        // The popup's lunar item switches the picker to lunar wheels.
        shadowOf(activity.application).latestPopupWindow.contentView.findViewById<View>(R.id.tv_nl).performClick()
        assertEquals("农历", dialog.findViewById<TextView>(R.id.spinner).text.toString())
        // In lunar mode, the day wheel lists lunar day names.
        assertTrue(latestWheels()[2].displayedValues.contains("初一"))
        dialog.findViewById<View>(R.id.iv_close).performClick()

        pick(2024, 1, 1)
        assertEquals("2024年1月", text(R.id.tv_tab_almanac_calendar))
        assertEquals("2024年1月1日 周一", text(R.id.tv_lunar_first))
        assertEquals("冬月二十", text(R.id.tv_today_almanac_day))
        // For this day, the second lunar line counts the winter nines.
        assertEquals("·二九第2天", text(R.id.tv_lunar_second))
        activity.findViewById<View>(R.id.tv_tab_almanac_calendar).performClick()
        // China kept summer time then: the day began at 23:00 of the day before in GMT+8
        latestWheels().zip(listOf(1988, 7, 1)).forEach { (wheel, value) -> wheel.turnTo(value) }
        assertEquals("1988年五月十八子时", latestDialog().findViewById<TextView>(R.id.current_nl_tv).text.toString())
        latestDialog().findViewById<View>(R.id.ll_spinner).performClick()
        shadowOf(activity.application).latestPopupWindow.contentView.findViewById<View>(R.id.tv_nl).performClick()
        // Confirming in lunar mode still lands on the solar day that was chosen.
        latestDialog().clickText("确定")
        activity.settle()
        assertEquals("1988年7月1日 周五", text(R.id.tv_lunar_first))
        assertEquals("五月十八", text(R.id.tv_today_almanac_day))
        pick(2025, 7, 26) // 闰六月初二
        activity.findViewById<View>(R.id.tv_tab_almanac_calendar).performClick()
        // Only the start of the line, the lunar date, is compared.
        assertTrue(latestDialog().findViewById<TextView>(R.id.current_nl_tv).text.startsWith("2025年六月初二"))
        latestDialog().findViewById<View>(R.id.ll_spinner).performClick() // a second picker's label follows the popup too
        shadowOf(activity.application).latestPopupWindow.contentView.findViewById<View>(R.id.tv_nl).performClick()
        assertEquals("农历", latestDialog().findViewById<TextView>(R.id.spinner).text.toString())
        latestDialog().findViewById<View>(R.id.iv_close).performClick()

        activity.findViewById<View>(R.id.tv_tab_almanac_calendar).performClick()
        // 今天 returns the grid to the current month.
        latestDialog().clickText("今天")
        activity.settle()
        val today = LocalDate.now()
        assertEquals("${today.year}年${today.monthOfYear}月", text(R.id.tv_tab_almanac_calendar))
    }

    @Test
    fun secondLunarLineTellsDogDaysOrTheGanZhi() {
        start()
        pick(2024, 7, 20)
        // 20 July 2024 is day 6 of the first dog-days period, so that count fills the line.
        assertEquals("·初伏第6天", text(R.id.tv_lunar_second))
        pick(2024, 5, 1)
        // Outside the dog days, the line gives the ganzhi year and month, followed by more text.
        assertTrue(text(R.id.tv_lunar_second).startsWith("甲辰龙年 戊辰月 "))
    }

    @Test
    fun almanacAreaOpensTheToolsTab() {
        start()
        activity.findViewById<View>(R.id.cl_content).performClick()
        activity.settle()
        assertTrue(activity.findViewById<View>(R.id.tab_tools).isSelected)
    }

    @Test
    fun upcomingFestivalsAndSolarTermsOpenTheFestivalScreen() {
        start()
        // Walks day by day from today, collecting solar festivals, then lunar festivals, then the
        // solar term if there is one. It keeps the first three names, and take ends the endless
        // sequence.
        val next = generateSequence(Solar.fromDate(java.util.Date())) { it.next(1) }
            .flatMap { (it.festivals + it.lunar.festivals + listOf(it.lunar.jieQi).filter(String::isNotEmpty)).asSequence() }.take(3).toList()
        val festivals = row(1)
        // Row 1 must list those names in the same order.
        assertEquals(next, festivals.findAll(TextView::class.java).filter { it.id == R.id.tv_name }.map { it.text.toString() })
        festivals.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(FestivalAndSolarTermActivity::class.java.name, intent.component!!.className)
        // With no page extra, the screen opens on its default page.
        assertEquals(null, intent.getStringExtra("page"))
    }

    @Test
    fun restrictionOfTheUsersCityAfterAddingIt() {
        start()
        assertTrue(texts(row(4)).containsAll(listOf("有车一族请关注限行信息", "设置城市")))
        // This location resolves to 东城区 in 北京市.
        System.setProperty("calendar.location", "116.41,39.92,东城区,110101")
        row(4).findViewById<View>(R.id.tv_set_city).performClick()
        waitUntil { row(4).findViewById<TextView>(R.id.tv_city).text == "北京市" }
        // Weekday pairs of restricted plate tail digits, Monday first.
        val beijing = listOf(listOf("1", "6"), listOf("2", "7"), listOf("3", "8"), listOf("4", "9"), listOf("5", "0"))
        val today = LocalDate.now()
        listOf(R.id.fl_data1 to today, R.id.fl_data2 to today.plusDays(1)).forEach { (id, day) ->
            assertEquals(beijing.getOrElse(day.dayOfWeek - 1) { listOf("不限行") }, texts(row(4).findViewById<View>(id)))
        }
        assertEquals(listOf("今天", "明天"), listOf(R.id.tv_data1, R.id.tv_data2).map { row(4).findViewById<TextView>(it).text.toString() })
        row(4).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        // Tapping the row opens the city's restriction rules.
        val rules = Robolectric.buildActivity(RestrictionRulesActivity::class.java, intent).setup().get()
        assertTrue(rules.texts().contains("北京市车辆限行"))
    }

    @Test
    fun weatherOfTheLocatedPlaceAndItsTab() {
        // Permission and location are set before start, so the row loads weather at once.
        shadowOf(BaseApplication.instance).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        System.setProperty("calendar.location", "116.41,39.92,东城区,110101")
        start()
        waitUntil { row(3).findViewById<TextView>(R.id.tv_location).text == "东城区" }
        // Asks the API about the same place to get the expected temperature and sky code.
        val now = runBlocking { api.doHomeWeather(hashMapOf("areaId" to "110101", "lon" to "116.41", "lat" to "39.92")) }.data.weatherHomeBean.realtimeData
        assertEquals("${now.temperature}℃", row(3).findViewById<TextView>(R.id.tv_temperature).text.toString())
        // The expected description is the sky code passed through TextConverter.getWeatherDesc.
        assertEquals(unnamed.TextConverter.getWeatherDesc(now.skycon), row(3).findViewById<TextView>(R.id.tv_weather_desc).text.toString())
        assertEquals(View.GONE, row(3).findViewById<View>(R.id.tv_no_permission).visibility)
        // The go link switches MainActivity to the weather tab.
        row(3).findViewById<View>(R.id.tv_go).performClick()
        activity.settle()
        assertTrue(activity.findViewById<View>(R.id.tab_weather).isSelected)
    }

    @Test
    fun tapWithoutPermissionAsksAndLoadsTheWeatherOnceGranted() {
        start()
        // The location is set after start, so only the tap's flow can load the weather.
        System.setProperty("calendar.location", "116.41,39.92,东城区,110101")
        row(3).findViewById<View>(R.id.llRecentWeatherNoPermission).performClick()
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION), request.requestedPermissions.toList())
        shadowOf(BaseApplication.instance).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // The result callback is called by hand with a granted result for the recorded request.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(android.content.pm.PackageManager.PERMISSION_GRANTED))
        waitUntil { row(3).findViewById<TextView>(R.id.tv_location).text == "东城区" }
        assertTrue(row(3).findViewById<TextView>(R.id.tv_temperature).text.endsWith("℃"))
    }

    @Test
    fun noPermissionOrNoFixKeepsThePermissionRow() {
        start()
        // Without permission, the row shows its permission prompt.
        assertEquals(View.VISIBLE, row(3).findViewById<View>(R.id.tv_no_permission).visibility)
        shadowOf(BaseApplication.instance).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        row(3).findViewById<View>(R.id.llRecentWeatherNoPermission).performClick()
        activity.settle()
        // With permission but no calendar.location set, the tap raises this toast and the prompt
        // stays.
        assertEquals("定位失败，请开启定位权限", lastToast())
        assertEquals(View.VISIBLE, row(3).findViewById<View>(R.id.tv_no_permission).visibility)
    }

    @Test
    fun shortcutsOpenTheirPages() {
        start()
        listOf("节日" to "PAGE_PUBLIC_FESTIVAL", "节气" to "PAGE_SOLAR_TERMS", "假日" to "PAGE_HOLIDAY").forEach { (label, page) ->
            (row(6).findText(label)!!.parent as View).performClick()
            // Each label starts the festival screen with its own page extra.
            assertEquals(page, shadowOf(activity).nextStartedActivity.getStringExtra("page"))
        }
    }

    @Test
    fun adsShowNothingAndTheFreeAdVideoGrantsNothing() {
        start()
        // Both ad containers stay empty.
        assertEquals(0, activity.findViewById<ViewGroup>(R.id.ad_content).childCount)
        assertEquals(0, row(2).findViewById<ViewGroup>(R.id.ll_ad_content).childCount)
        // Row 0's free-ad button only shows a toast and leaves the app not ad-free.
        row(0).findViewById<View>(R.id.iv_free_ad).performClick()
        assertEquals("暂无广告，请稍后再试", lastToast())
        assertFalse(ProjectConfig.config.isAdFree)
    }

    @Test
    fun privacyConsentIsAskedUntilAgreed() {
        start()
        // Keeps the first dialog. After agreeing, a second start must show no newer dialog, so the
        // latest dialog is still this one.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(texts(latestDialog()).contains("用户协议与隐私政策"))
        latestDialog().clickText("同意")
        assertTrue(ProjectConfig.config.isAgree)
        start()
        assertTrue(dialog === ShadowDialog.getLatestDialog())
    }

    @Test
    fun toolListOpensTheHoursOfTheDay() {
        val tools = Robolectric.buildActivity(MoreToolsActivity::class.java).setup().visible().get()
        tools.settle()
        // The hours-of-the-day tool is reached from the full tool list.
        tools.window.decorView.clickText("时辰宜忌")
        val intent = shadowOf(tools).nextStartedActivity
        assertEquals(TimeAvoidDetailsActivity::class.java.name, intent.component!!.className)
        val page = Robolectric.buildActivity(TimeAvoidDetailsActivity::class.java, intent).setup().get()
        val lunar = Lunar.fromDate(java.util.Date())
        // The page title carries today's lunar month and day from the lunar library.
        assertTrue(page.texts().contains("时辰宜忌 ${lunar.monthInChinese}月${lunar.dayInChinese}"))
        // One row covers the 子时 hour, 00:00-00:59, with its 宜 list.
        assertTrue(page.texts().any { it.contains("子时 00:00-00:59") && it.contains("宜：") })
    }
}
