/*
 * Tests the weather tab (MainActivity tab index 2), whose feed comes from the stub server's
 * home-weather API built on server.WeatherModel. Expected values are therefore fetched from the
 * same API or model, not written as constants. The device location is faked through the
 * calendar.location system property, in the form lon,lat,name,id. locate sets it to area 110101
 * before every test, and noLocation clears it afterwards so later tests do not inherit it.
 * openWeatherTab posts MainTabEvent(2) and waits for the feed's nine rows. row scrolls a position
 * into view and returns its item view, which text and city then read.
 */
package com.jallenia.calendar.ui.weather.fragment

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.cstscalendar.fish.R
import com.google.gson.Gson
import com.jallenia.base.data.bean.HomeWeatherTotalData
import com.jallenia.base.data.bean.MyAddressBean.ItemAddressBean
import com.jallenia.base.data.net.api
import com.jallenia.base.manager.UserInfoManager
import com.jallenia.base.util.CacheUtil
import com.jallenia.calendar.ui.city.activity.AddCityActivity
import com.jallenia.calendar.ui.city.activity.EditCityActivity
import com.jallenia.calendar.ui.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.Rule
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech
import server.WeatherModel
import testing.StubServerRule
import testing.clickText
import testing.lastToast
import testing.loginThroughApi
import testing.settle
import testing.texts
import testing.type
import testing.waitUntil
import unnamed.CityChangeEvent
import unnamed.CityChangeType
import unnamed.CityLocationManager
import unnamed.MainTabEvent
import unnamed.TextConverter
import java.text.SimpleDateFormat

@RunWith(RobolectricTestRunner::class)
class WeatherFragmentTest {

    @get:Rule
    val server = StubServerRule()

    @Before
    fun locate() = place(110101, "东城区")

    @After
    fun noLocation() {
        System.clearProperty("calendar.location")
    }

    private fun place(id: Int, name: String) {
        System.setProperty("calendar.location", "116.41,39.92,$name,$id")
    }

    /** The first area id from [from] (at Beijing's position) whose weather today meets the condition. */
    private fun areaWhere(from: Int = 110101, test: (server.DayWeather) -> Boolean) =
        (from until from + 500).first { test(WeatherModel.day(it, 116.41, 39.92, WeatherModel.today())) }

    private fun feed(id: Int = 110101, lon: String = "116.41", lat: String = "39.92"): HomeWeatherTotalData =
        runBlocking { api.doHomeWeather(hashMapOf("areaId" to "$id", "lon" to lon, "lat" to lat)).data }

    private fun openWeatherTab(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        EventBus.getDefault().post(MainTabEvent(2))
        activity.settle()
        // Nine rows is the loaded feed; the wait fails if the feed never reaches that count.
        waitUntil { activity.feed().adapter!!.itemCount == 9 }
        return activity
    }

    private fun MainActivity.feed(): RecyclerView =
        supportFragmentManager.fragments.first { it is WeatherFragment }.requireView().findViewById(R.id.recyclerView)

    /** The feed's row at the position, scrolled into view (a short feed may take more than one layout pass). */
    private fun MainActivity.row(position: Int): View {
        feed().scrollToPosition(position)
        // The item is bound only after a layout pass, so the looper is settled on each poll until
        // the holder exists.
        waitUntil { settle(); feed().findViewHolderForAdapterPosition(position) != null }
        return feed().findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * The city label is outside the list, so it is looked up from the feed's root view.
     */
    private fun MainActivity.city() = feed().rootView.findViewById<TextView>(R.id.tv_city).text.toString()

    /**
     * range(20, 20) gives "20°C" and range(15, 22) gives "15/22°C", matching how the card writes a
     * day's span.
     */
    private fun range(min: Int, max: Int) = if (min == max) "$max°C" else "$min/$max°C"

    @Test
    fun currentWeatherCard() {
        val activity = openWeatherTab()
        val data = feed()
        val now = data.weatherHomeBean.realtimeData
        // Index 0 of the daily list is yesterday, so today and tomorrow are indexes 1 and 2.
        val (today, next) = data.weatherHomeBean.weatherDailyList.let { it[1] to it[2] }
        val top = activity.row(0)
        assertEquals("东城区", activity.city())
        assertEquals(now.temperature, top.text(R.id.tv_temperature))
        assertEquals(TextConverter.skyconText(now.skycon), top.text(R.id.tv_desc))
        assertEquals("空气${TextConverter.airQualityText(now.aqiEnum)}${now.aqi}", top.text(R.id.tv_quality))
        assertEquals("湿度 ${now.humidity}", top.text(R.id.tv_wet))
        // The warning tag is visible exactly when the realtime data has a non-empty short alert
        // title.
        assertEquals(now.alertShortTitle.isNotEmpty(), top.findViewById<View>(R.id.tv_notice).isShown)
        assertEquals(range(today.minTemperature, today.maxTemperature), top.text(R.id.tv_temperature_section))
        assertEquals(range(next.minTemperature, next.maxTemperature), top.text(R.id.tv_temperature_next))
    }

    @Test
    fun linesTrendLifeAndSunMoon() {
        val activity = openWeatherTab()
        val data = feed()
        // Row 2 holds the hourly strip and row 3 the daily strip; each has seven items, and child
        // 0 is position 0 because neither strip has scrolled.
        val line = activity.row(2).findViewById<RecyclerView>(R.id.recycle_time_weather)
        assertEquals(7, line.adapter!!.itemCount)
        assertEquals("今天", line.getChildAt(0).text(R.id.tv_date_str))
        assertEquals(data.selectDayData!!.futureWeatherList[0].temperature + "°", line.getChildAt(0).text(R.id.tv_temperature_max))
        val days = activity.row(3).findViewById<RecyclerView>(R.id.recycle_line_weather)
        assertEquals(7, days.adapter!!.itemCount)
        assertEquals("昨天", days.getChildAt(0).text(R.id.tv_date_str))
        assertEquals("${data.weatherHomeBean.weatherDailyList[0].maxTemperature}°", days.getChildAt(0).text(R.id.tv_temperature_max))
        val trend = data.fortyDayTrendBean!!
        // Row 5 shows the 40-day rain count; zero is written as 无雨雪天.
        assertEquals(if (trend.rainDay == 0) "无雨雪天" else "${trend.rainDay}天降雨", activity.row(5).text(R.id.tv_rain_trend))
        assertEquals(8, activity.row(6).findViewById<RecyclerView>(R.id.recycle_life).adapter!!.itemCount)
        val moon = activity.row(8)
        // Sunrise is formatted as HH:mm in the default time zone before comparison with the moon
        // row.
        assertEquals(SimpleDateFormat("HH:mm").format(data.weatherHomeBean.sunrise), moon.text(R.id.tv_sunrise_time))
        assertEquals(data.weatherHomeBean.phaseName, moon.text(R.id.tv_night_length_time))
    }

    @Test
    fun pullToRefreshAndCityChangeReload() {
        val activity = openWeatherTab()
        // Saves a one-city list and selects that city, so the next refresh loads Huangpu instead
        // of the faked location.
        CityLocationManager.saveCityListJson(Gson().toJson(listOf(ItemAddressBean(310101, "黄浦区", "31.23", "121.48"))))
        CityLocationManager.saveCurrentAreaId(310101)
        // The refresh listener is read from SwipeRefreshLayout's private mListener field by
        // reflection and called directly, because no pull gesture is simulated.
        val swipe = activity.feed().parent as SwipeRefreshLayout
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitUntil { activity.city() == "黄浦区" }
        assertEquals(feed(310101, "121.48", "31.23").weatherHomeBean.realtimeData.temperature, activity.row(0).text(R.id.tv_temperature))
        // With the current area set to 0 and a REFRESH event posted, the tab goes back to the
        // located district, as the wait checks.
        CityLocationManager.saveCurrentAreaId(0)
        EventBus.getDefault().post(CityChangeEvent(type = CityChangeType.REFRESH))
        waitUntil { activity.city() == "东城区" }
    }

    @Test
    fun tapsOpenTheirScreens() {
        // Places the device in the first area where today's model weather has rain, so the rain
        // notice and the umbrella index appear.
        place(areaWhere { it.rain }, "雨区")
        val activity = openWeatherTab()
        val data = feed(CityLocationManager.currentCity()!!.areaId)
        val top = activity.row(0)
        // Clicks a view in a row (the card by default) and returns the intent that click started,
        // or null if none.
        fun opened(id: Int, row: View = top) = row.findViewById<View>(id).performClick().let { shadowOf(activity).nextStartedActivity }
        val detail = opened(R.id.rl_temperature_sun)
        assertEquals("com.jallenia.calendar.ui.weatherdetail.WeatherDetailActivity", detail.component!!.className)
        // getIntExtra returns -99 when the extra is missing, so a missing extra fails this check.
        assertEquals(data.weatherHomeBean.weatherDailyList[1].maxTemperature, detail.getIntExtra("maxTemperature", -99))
        assertEquals(CityLocationManager.currentCity()!!.areaId, opened(R.id.tv_notice).getIntExtra("code", 0))
        assertEquals("com.jallenia.calendar.ui.my.activity.FeedbackActivity", opened(R.id.tv_feedback).component!!.className)
        // The rain notice opens no screen; it speaks the sky description through TextToSpeech,
        // read back from Robolectric's shadow.
        top.findViewById<View>(R.id.rl_rain_notice).performClick()
        assertEquals(data.weatherHomeBean.realtimeData.skyconDescription, shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).lastSpokenText)

        val life = activity.row(6).findViewById<RecyclerView>(R.id.recycle_life)
        life.getChildAt(0).performClick()
        val lifeDetail = shadowOf(activity).nextStartedActivity
        // The first life index is the umbrella one, and the area name comes from the faked
        // location.
        assertEquals("umbrella", lifeDetail.getStringExtra("lifeIndexType"))
        assertEquals("雨区", lifeDetail.getStringExtra("areaName"))
        // The seventh life index has no detail, so no screen starts and a toast appears instead.
        life.getChildAt(6).performClick()
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals("暂无数据", lastToast())

        // Rewarded ads open the 40-day and 15-day screens; there are none, so only members get them.
        loginThroughApi(server.server)
        // Only a member reaches these two screens, so the test makes the user a member through the
        // API and updates UserInfoManager before tapping.
        runBlocking { api.doVipAlipayBuyVip(hashMapOf("memberType" to "1")) }
        server.server.markPaid(server.server.lastOrder()!!.id)
        UserInfoManager.updateMemberInfo(runBlocking { api.doCalendarMemberInfo(hashMapOf()).data })
        assertEquals("com.jallenia.calendar.ui.weatherdetail.FortyWeatherActivity", opened(R.id.textView2, activity.row(5)).component!!.className)
        assertEquals("com.jallenia.calendar.ui.weatherdetail.WeatherLineActivity", opened(R.id.rl_to_detail, activity.row(3)).component!!.className)
    }

    @Test
    fun theFeedIsCachedForTheDetailScreensAndShownWhenTheServerFails() {
        val activity = openWeatherTab()
        // The loaded feed is stored as Gson JSON in shared preferences under the area id.
        val cached = Gson().fromJson(CacheUtil.getSharedPreferences("110101"), HomeWeatherTotalData::class.java)
        assertEquals("东城区", cached.selectPlace!!.areaName)
        // Pointing the server at a failing address makes the refresh fail. The wait ends when the
        // spinner stops.
        System.setProperty("calendar.server.url", "http://127.0.0.1:1/")
        EventBus.getDefault().post(CityChangeEvent(type = CityChangeType.REFRESH))
        waitUntil { !(activity.feed().parent as SwipeRefreshLayout).isRefreshing }
        // After the failed request the card still shows the cached temperature.
        assertEquals(cached.weatherHomeBean.realtimeData.temperature, activity.row(0).text(R.id.tv_temperature))
    }

    @Test
    fun noFixAndNoCityLoadsNothingTillACityIsAdded() {
        // Clears the location the @Before set, so with no saved city the tab has nothing to load.
        System.clearProperty("calendar.location")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        activity.selectTab(2)
        activity.settle()
        waitUntil { lastToast() == "定位失败，请添加城市" }
        assertEquals(0, activity.feed().adapter!!.itemCount)
        // The header opens the city list, which (holding none) goes on to adding a city.
        activity.feed().rootView.findViewById<View>(R.id.linearLayout6).performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(EditCityActivity::class.java.name, opened.component!!.className)
        val edit = Robolectric.buildActivity(EditCityActivity::class.java, opened).setup().get()
        // With an empty list, EditCityActivity starts AddCityActivity and finishes itself; the
        // test waits for the finish before reading the started intent.
        waitUntil { edit.isFinishing }
        val add = Robolectric.buildActivity(AddCityActivity::class.java, shadowOf(edit).nextStartedActivity).setup().visible().get()
        add.findViewById<EditText>(R.id.et_search).type("浦东")
        add.window.decorView.clickText("搜索")
        waitUntil { "浦东新区" in add.texts() }
        // Settles so the search results are laid out before the click.
        add.settle()
        add.window.decorView.clickText("浦东新区")
        // Picking a search result makes it the current city, and the tab loads that city's feed.
        waitUntil { activity.city() == "浦东新区" }
        val city = CityLocationManager.currentCity()!!
        assertEquals(feed(city.areaId, city.lon, city.lat).weatherHomeBean.realtimeData.temperature, activity.row(0).text(R.id.tv_temperature))
    }
}
