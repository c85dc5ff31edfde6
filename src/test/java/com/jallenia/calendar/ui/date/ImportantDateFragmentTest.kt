/*
 * Exercises the date tools on the main screen's tools tab: the day interval between two picked
 * dates, adding a number of days to a date, and solar-lunar conversion. Each test picks dates
 * through the picker dialog, clicks a calculate button, and then reads result text views or the
 * last toast. The click helper settles the looper after every click, so dialogs and results are in
 * place before they are read.
 */
package com.jallenia.calendar.ui.date

import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import com.cstscalendar.fish.R
import com.jallenia.calendar.ui.main.MainActivity
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.clickText
import testing.lastToast
import testing.latestDialog
import testing.latestWheels
import testing.settle

@RunWith(RobolectricTestRunner::class)
class ImportantDateFragmentTest {

    private lateinit var activity: MainActivity

    @Before
    fun openToolsTab() {
        // The lunar library reckons days in China's time, as the app's users do.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"))
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        // Index 1 is the tools tab, the second in the main tab bar.
        activity.selectTab(1)
        activity.settle()
    }

    private fun click(id: Int) {
        activity.findViewById<View>(id)!!.performClick()
        activity.settle()
    }

    private fun text(id: Int) = activity.findViewById<TextView>(id)!!.text.toString()

    /** Opens the date picker behind [id], turns its wheels to the values and confirms. */
    private fun pick(id: Int, vararg values: Int) {
        click(id)
        // zip stops at the shorter list, so extra values or extra wheels are left alone; solar
        // month wheels are 1-based, so 2 means February.
        latestWheels().zip(values.toList()).forEach { (wheel, value) -> wheel.value = value }
        latestDialog().clickText("确定")
    }

    @Test
    fun intervalBetweenTwoDates() {
        pick(R.id.layout_interval_start_date, 2029, 1, 1)
        pick(R.id.layout_interval_end_date, 2030, 1, 1)
        click(R.id.btn_interval_calculate)
        // 2029 is not a leap year, so one full year is 365 days.
        assertEquals("间隔 365 天", text(R.id.tv_interval_result))

        pick(R.id.layout_interval_end_date, 2028, 1, 1)
        click(R.id.btn_interval_calculate)
        assertEquals("结束时间不能小于开始时间", lastToast())
        // The rejected calculation also resets the shown interval to 0.
        assertEquals("间隔 0 天", text(R.id.tv_interval_result))

        // China kept summer time in 1986-1991: the day count is of calendar days, not hours / 24.
        pick(R.id.layout_interval_start_date, 1988, 1, 1)
        pick(R.id.layout_interval_end_date, 1988, 7, 1)
        click(R.id.btn_interval_calculate)
        // 31 + 29 + 31 + 30 + 31 + 30 = 182, since 1988 is a leap year.
        assertEquals("间隔 182 天", text(R.id.tv_interval_result))
    }

    @Test
    fun dateCalculationChecksTheDaysThenCountsThem() {
        pick(R.id.layout_calculation_date, 2024, 1, 1)
        click(R.id.btn_calculate)
        // Days are checked before any counting: an empty field gives this toast, and 10001 gives
        // the next, so 10000 is the largest accepted.
        assertEquals("请输入天数", lastToast())
        activity.findViewById<EditText>(R.id.tv_calculation_date2)!!.setText("10001")
        click(R.id.btn_calculate)
        assertEquals("最大天数：10000", lastToast())

        activity.findViewById<EditText>(R.id.tv_calculation_date2)!!.setText("100")
        click(R.id.btn_calculate)
        // From 2024-01-01, 100 days covers 30 more days in January, 29 in February and 31 in
        // March, landing on April 10.
        assertEquals("100天后", text(R.id.tv_calculation_days))
        assertEquals("2024年", text(R.id.tv_calculation_result_year))
        assertEquals("4/10", text(R.id.tv_calculation_result_date))
        assertEquals("三月初二", text(R.id.tv_calculation_result_lunar))
    }

    @Test
    fun solarToLunarAndBack() {
        pick(R.id.layout_transform_date, 2024, 2, 10)
        click(R.id.btn_transform)
        // 2024-02-10 is the first day of the first lunar month, and it falls on a Saturday.
        assertEquals("二〇二四年正月初一", text(R.id.tv_transform_result_lunar_date))
        assertEquals("星期六", text(R.id.tv_transform_result_week))

        // Switching the radio button makes the same picker take lunar values.
        activity.findViewById<RadioButton>(R.id.rb_lunar_to_solar)!!.isChecked = true
        // Lunar wheels: year, month (index among the year's months: 0 = 正月), day.
        pick(R.id.layout_transform_date, 2023, 0, 1)
        click(R.id.btn_transform)
        assertEquals("2023年01月22日", text(R.id.tv_transform_result_date))
    }
}
