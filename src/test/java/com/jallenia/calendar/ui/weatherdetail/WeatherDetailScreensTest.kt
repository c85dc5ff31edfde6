/*
 * Tests the weather detail screens reached from the weather tab's rows. Each screen is compared
 * with server.WeatherModel values for area `id` at a fixed position. open fakes the location,
 * optionally makes the user a member and shows the tab. It then taps a row view or one of its
 * children, running before() just ahead of the tap, and builds whatever activity that tap started.
 * day(offset) is the model's day relative to today. Before each test the default time zone is set
 * to Asia/Shanghai, so local dates and hours are computed in China time.
 */
package com.jallenia.calendar.ui.weatherdetail

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.cstscalendar.fish.R
import com.google.gson.Gson
import com.jallenia.base.data.bean.MyAddressBean.ItemAddressBean
import com.jallenia.base.data.net.api
import com.jallenia.base.manager.UserInfoManager
import com.jallenia.calendar.ui.main.MainActivity
import com.jallenia.calendar.ui.weather.fragment.WeatherFragment
import com.jallenia.calendar.view.WeatherChartView
import java.util.TimeZone
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.WeatherModel
import testing.StubServerRule
import testing.loginThroughApi
import testing.settle
import testing.texts
import testing.waitUntil
import unnamed.CityLocationManager
import unnamed.MainTabEvent

@RunWith(RobolectricTestRunner::class)
class WeatherDetailScreensTest {

    @get:Rule
    val server = StubServerRule()

    /**
     * Mutable because warningListsTheCitysAlerts moves to another area before opening; both day
     * and open read it.
     */
    private var id = 330106

    private fun day(offset: Long) = WeatherModel.day(id, 120.16, 30.27, WeatherModel.today().plusDays(offset))

    @Before
    fun chinaTime() = TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"))

    @After
    fun noLocation() {
        System.clearProperty("calendar.location")
    }

    /** Located at [id], taps the view of the weather tab's row (or that view's child), after [before], and opens the screen it starts. */
    private fun open(row: Int, viewId: Int, child: Int = -1, member: Boolean = false, before: () -> Unit = {}): Activity {
        System.setProperty("calendar.location", "120.16,30.27,西湖区,$id")
        // Membership is set up before MainActivity starts, so the rows open the member-only
        // screens instead of asking for an ad.
        if (member) {
            loginThroughApi(server.server)
            runBlocking { api.doVipAlipayBuyVip(hashMapOf("memberType" to "1")) }
            server.server.markPaid(server.server.lastOrder()!!.id)
            UserInfoManager.updateMemberInfo(runBlocking { api.doCalendarMemberInfo(hashMapOf()).data })
        }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        EventBus.getDefault().post(MainTabEvent(2))
        main.settle()
        val feed = main.supportFragmentManager.fragments.first { it is WeatherFragment }.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil { feed.adapter!!.itemCount == 9 }
        feed.scrollToPosition(row)
        main.settle()
        val view = feed.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(viewId)
        // before runs after the feed is loaded and the row is bound, but before the tap.
        before()
        (if (child < 0) view else (view as RecyclerView).getChildAt(child)).performClick()
        val intent = shadowOf(main).nextStartedActivity
        // Class.forName on the intent's class name lets one helper open any screen; the cast
        // assumes the class is an Activity.
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().visible().get()
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Needs the position already laid out, otherwise the holder lookup throws.
     */
    private fun RecyclerView.tap(position: Int) = findViewHolderForAdapterPosition(position)!!.itemView.performClick()

    @Test
    fun dayDetailShowsTheDayTappedInTheStrip() {
        val a = open(0, R.id.rl_temperature_sun)
        // The screen opens on today, so the test waits for today's maximum before tapping.
        waitUntil { a.text(R.id.tv_max_temp) == "${day(0).max}°" }
        a.settle()
        val strip = a.findViewById<RecyclerView>(R.id.rv_date)
        assertEquals(16, strip.adapter!!.itemCount)
        // Position 3 shows model day +2, so the 16-day strip starts at yesterday.
        strip.tap(3)
        val d = day(2)
        waitUntil { a.text(R.id.tv_max_temp) == "${d.max}°" }
        assertEquals("${d.min}°", a.text(R.id.tv_min_temp))
        // The wind label is the day's highest hourly wind level, or 微风 when every hour is 0.
        assertEquals(if (d.hourWind.max() > 0) "${d.hourWind.max()}级" else "微风", a.text(R.id.tv_wind_level))
        assertEquals(listOf("${d.humidity}%", WeatherModel.UV[d.uv]), listOf(a.text(R.id.tv_humidity), a.text(R.id.tv_ultraviolet)))
        assertTrue(a.text(R.id.tv_air_quality_desc).endsWith(" ${d.aqi}"))
        val bar = a.findViewById<View>(R.id.v_aqi_bar)
        // The AQI marker sits at bar width × min(aqi, 500) / 500. For example, aqi 125 on a 400 px
        // bar gives 100 px, and any value above 500 stays at the end; 1 px tolerance.
        assertEquals(bar.width * minOf(d.aqi, 500) / 500f, a.findViewById<View>(R.id.tv_aqi).translationX, 1f)
    }

    @Test
    fun lifeDetailShowsTheIndexOfTheTypeGiven() {
        // Child 5 of the life list is the 穿衣 index, whose detail screen opens.
        val a = open(6, R.id.recycle_life, 5)
        waitUntil { a.text(R.id.tv_title) == "穿衣指数" }
        a.settle()
        // Each model life entry is a pair whose second value is the brief text.
        assertEquals(day(0).life[5].second, a.text(R.id.tv_brief))
        assertEquals(a.intent.getStringExtra("tem"), a.text(R.id.tv_temperature))
        // The second temperature line is yesterday's minimum to maximum range.
        assertEquals("${day(-1).min}~${day(-1).max}°", a.text(R.id.tv_y_temp))
        assertTrue(a.texts().containsAll(listOf("湿度", "${day(0).humidity}%", "紫外线")))
    }

    @Test
    fun fortyDaysShowTwoPagesTheRainAndTheChart() {
        val a = open(5, R.id.textView2, member = true)
        val rain = WeatherModel.fortyDayTrend(id, 120.16, 30.27, WeatherModel.today())["rainDay"] as Int
        waitUntil { a.text(R.id.tv_rain).isNotEmpty() }
        assertEquals(if (rain == 0) "预计未来40天将无降雨" else "预计未来40天将出现${rain}天降雨", a.text(R.id.tv_rain))
        a.settle()
        val pager = a.findViewById<ViewPager>(R.id.my_view_pager)
        assertEquals(2, pager.adapter!!.count)
        // The first pager page lists 21 of the 40 days.
        assertEquals(21, (pager.getChildAt(0) as RecyclerView).adapter!!.itemCount)
        val chart = a.findViewById<WeatherChartView>(R.id.weather_chart)
        waitUntil { chart.width > 0 }
        val t = SystemClock.uptimeMillis()
        // A touch at the chart's right edge selects the last day, today plus 39, whose label and
        // maximum the chart exposes as touchedText.
        chart.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, chart.width - 1f, 10f, 0))
        val last = WeatherModel.today().plusDays(39)
        assertTrue(chart.touchedText.startsWith("${last.monthValue}月${last.dayOfMonth}日 ") && chart.touchedText.endsWith("最高${day(39).max}°"))
    }

    @Test
    fun fifteenDaysShowTheDayTappedAndOpenTheFortyDays() {
        // The screen shows the city it is opened for, even when another city is the chosen one.
        val a = open(3, R.id.rl_to_detail, member = true) {
            CityLocationManager.saveCityListJson(Gson().toJson(listOf(ItemAddressBean(440305, "南山区", "22.54", "114.06"))))
            CityLocationManager.saveCurrentAreaId(440305)
        }
        waitUntil { a.text(R.id.tv_temperature_max) == "${day(0).max}°" }
        a.settle()
        // As in the day detail, position 4 is model day +3 because the strip starts at yesterday.
        a.findViewById<RecyclerView>(R.id.recycle_date).tap(4)
        val d = day(3)
        waitUntil { a.text(R.id.tv_pressure) == "${d.pressure}hPa" }
        assertEquals(listOf("${d.visibility}km", "${d.humidity}%"), listOf(a.text(R.id.tv_visibility), a.text(R.id.tv_wet)))
        assertEquals("%02d:%02d/%02d:%02d".format(d.sunrise.hour, d.sunrise.minute, d.sunset.hour, d.sunset.minute), a.text(R.id.tv_sun))
        val line = a.findViewById<RecyclerView>(R.id.recycle_line_weather)
        assertEquals(7, line.adapter!!.itemCount)
        assertEquals("${day(0).hourTemps[14]}°", line.getChildAt(0).findViewById<TextView>(R.id.tv_temperature_max).text.toString()) // 今天, whichever day is tapped
        a.findViewById<View>(R.id.forecast_layout).performClick()
        assertEquals(FortyWeatherActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
    }

    @Test
    fun warningListsTheCitysAlerts() {
        val alerts = { (0L..2L).map { day(it).alert }.filter { it.isNotEmpty() } }
        // Steps id through up to 10,000 areas until today has an alert, changing id on each try.
        // If none has one, it goes back to 330106.
        id = (330106 until 340106).firstOrNull { id = it; day(0).alert.isNotEmpty() } ?: 330106
        val a = open(0, R.id.tv_notice)
        // The screen lists the alerts of today and the next two days, or 暂无预警 when there are none.
        waitUntil { a.texts().containsAll(alerts().ifEmpty { listOf("暂无预警") }) }
    }
}
