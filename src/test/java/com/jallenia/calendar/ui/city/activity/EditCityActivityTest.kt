/*
 * Drives the city-editing screen under Robolectric against a stub server. It checks the
 * located-city row, deleting a city and marking a reminder city, the hidden add entry at nine
 * cities, drag reordering and adding a city found by name. Every test starts from two kept cities
 * saved in setup and a CityEvents collector registered on the default EventBus. Teardown
 * unregisters the collector and undoes the location override. The open helper returns only once
 * the last kept city's temperature range is drawn, and row maps a kept-city index to the adapter
 * position one further on.
 */
package com.jallenia.calendar.ui.city.activity

import android.Manifest
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cstscalendar.fish.R
import com.google.gson.Gson
import com.jallenia.base.data.bean.MyAddressBean.ItemAddressBean
import com.jallenia.calendar.ui.city.adapter.SelectWeatherAdapter
import com.jallenia.calendar.ui.main.MainActivity
import com.jallenia.calendar.ui.weather.fragment.WeatherFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.WeatherModel
import testing.StubServerRule
import testing.clickText
import testing.settle
import testing.texts
import testing.type
import testing.waitUntil
import unnamed.CityChangeEvent
import unnamed.CityChangeType
import unnamed.CityLocationManager
import unnamed.MainTabEvent

/**
 * Collects every CityChangeEvent posted while it is registered, in arrival order, so tests can
 * assert how many were sent and what they carried.
 */
class CityEvents {
    val list = mutableListOf<CityChangeEvent>()

    @Subscribe
    fun on(event: CityChangeEvent) {
        list += event
    }
}

@RunWith(RobolectricTestRunner::class)
class EditCityActivityTest {

    @get:Rule
    val server = StubServerRule()

    private val events = CityEvents()
    /**
     * The two kept cities in saved order; saved() is compared against this order.
     */
    private val xihu = ItemAddressBean(330106, "西湖区", "30.27", "120.16")
    private val nanshan = ItemAddressBean(440305, "南山区", "22.54", "114.06")

    @Before
    fun cities() {
        // Overwrites the stored list before every test, so deletes and reorders from an earlier
        // test never carry into the next.
        CityLocationManager.saveCityListJson(Gson().toJson(listOf(xihu, nanshan)))
        EventBus.getDefault().register(events)
    }

    @After
    fun done() {
        EventBus.getDefault().unregister(events)
        // Without clearing, a fake fix set by one test would give later tests a located city, and
        // locatesWhenNoCityIsLocated expects none.
        System.clearProperty("calendar.location")
        // Restores the flag to true so every test starts from the same value.
        CityLocationManager.setLocationFlag(true)
    }

    /**
     * Builds the expected row text from the stub weather model for today by joining the day's min
     * and max, so 12 and 20 give 12°~20°; longitude is passed before latitude.
     */
    private fun range(c: ItemAddressBean) = WeatherModel.day(c.areaId, c.lon.toDouble(), c.lat.toDouble(), WeatherModel.today()).let { "${it.min}°~${it.max}°" }

    private fun open(): EditCityActivity {
        val a = Robolectric.buildActivity(EditCityActivity::class.java).setup().visible().get()
        // Nanshan is the last kept city, so its range showing means every row has loaded; settle
        // then lets pending layout finish before rows are looked up.
        waitUntil { range(nanshan) in a.texts() }
        a.settle()
        return a
    }

    /**
     * Adapter position 0 holds the located-city row, so kept city 0 sits at position 1 and row(1)
     * is Nanshan; the !! fails fast if the row is not laid out.
     */
    private fun EditCityActivity.row(position: Int) = findViewById<RecyclerView>(R.id.rv_weather).findViewHolderForAdapterPosition(position + 1)!!.itemView

    /**
     * Reads the stored list afresh, so it reflects every delete, reorder and add the screen has
     * saved.
     */
    private fun saved() = CityLocationManager.cityList().map { it.areaName }

    @Test
    fun listsTheLocatedAndKeptCitiesAndSwitchesTheWeatherTabToOne() {
        // A fake fix of four comma-separated values; the located row's expected range below is
        // built from the same coordinates and area code.
        System.setProperty("calendar.location", "116.41,39.92,东城区,110101")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        // Index 2 is the weather tab, the third in the main tab bar.
        EventBus.getDefault().post(MainTabEvent(2))
        val city = main.supportFragmentManager.fragments.first { it is WeatherFragment }.requireView().findViewById<TextView>(R.id.tv_city)
        waitUntil { city.text == "东城区" }
        val a = open()
        assertTrue(a.texts().containsAll(listOf("东城区", range(ItemAddressBean(110101, "", "39.92", "116.41")), "西湖区", range(xihu), "南山区")))
        // Picking Nanshan must close the edit screen and switch the weather tab's city title to
        // it.
        a.row(1).performClick()
        assertTrue(a.isFinishing)
        waitUntil { city.text == "南山区" }
    }

    @Test
    fun locatesWhenNoCityIsLocated() {
        val a = open()
        // With no fix set, the located row offers to locate now.
        assertTrue("立即定位" in a.texts())
        // Permission and fix are both in place before the click, so the locate it starts finds
        // them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        System.setProperty("calendar.location", "116.41,39.92,东城区,110101")
        a.findViewById<View>(R.id.cl_edit_bg).performClick()
        waitUntil { a.isFinishing }
        // single() also checks that exactly one change event was posted.
        assertEquals("110101", events.list.single().location!!.adCode)
    }

    @Test
    fun editDeletesAndSetsTheReminderCity() {
        val a = open()
        a.findViewById<View>(R.id.ll_edit_city).performClick()
        // The edit toggle now reads as done, which shows edit mode is on.
        assertTrue("完成" in a.texts())
        a.settle()
        // Deleting Xihu is saved at once, before the screen is left.
        a.row(0).findViewById<View>(R.id.ll_del).performClick()
        assertEquals(listOf("南山区"), saved())
        // Settles again because the delete moved Nanshan into row 0.
        a.settle()
        a.row(0).findViewById<View>(R.id.tv_notice).performClick()
        a.settle()
        assertTrue("提醒城市" in a.texts())
        a.onBackPressed()
        // The DELETE event is checked only after going back, and it carries the removed city's id.
        assertEquals(listOf(330106), events.list.single { it.type == CityChangeType.DELETE }.deleteIdList)
    }

    @Test
    fun theAddEntryStaysHiddenAtTheCityLimitAfterEditing() {
        // One city plus eight copies with ids 330100 to 330107 makes nine distinct kept cities.
        CityLocationManager.saveCityListJson(Gson().toJson(listOf(nanshan) + List(8) { xihu.copy(areaId = 330100 + it) }))
        val a = open()
        val footer = (a.findViewById<RecyclerView>(R.id.rv_weather).adapter as SelectWeatherAdapter).footerLayout!!
        val add = footer.findViewById<View>(R.id.ll_add_city)
        assertEquals(View.GONE, add.visibility)
        // Two clicks enter and then leave edit mode; the add entry must still be hidden
        // afterwards.
        repeat(2) { footer.findViewById<View>(R.id.ll_edit_city).performClick() }
        assertEquals(View.GONE, add.visibility)
    }

    @Test
    fun dragReordersTheSavedCities() {
        val a = open()
        val list = a.findViewById<RecyclerView>(R.id.rv_weather)
        val module = (list.adapter as SelectWeatherAdapter).draggableModule
        module.onItemDragStart(list.findContainingViewHolder(a.row(0))!!)
        a.settle()
        // Holders are looked up again after settle, since starting the drag can rebind rows.
        val (from, to) = listOf(0, 1).map { list.findContainingViewHolder(a.row(it))!! }
        module.onItemDragMoving(from, to)
        module.onItemDragEnd(to)
        // Moving row 0 onto row 1 swaps the two saved cities.
        assertEquals(listOf("南山区", "西湖区"), saved())
    }

    @Test
    fun addsACityFoundByName() {
        val a = open()
        a.findViewById<View>(R.id.ll_add_city).performClick()
        // The add screen is built from the intent the edit screen started, so any extras it passed
        // reach it.
        val add = Robolectric.buildActivity(AddCityActivity::class.java, shadowOf(a).nextStartedActivity).setup().visible().get()
        add.window.decorView.clickText("搜索")
        add.findViewById<android.widget.EditText>(R.id.et_search).type("浦东")
        add.window.decorView.clickText("搜索")
        waitUntil { "浦东新区" in add.texts() }
        add.settle()
        add.window.decorView.clickText("浦东新区")
        // The new city is appended after the kept ones and becomes the current area, and then the
        // main screen is started.
        assertEquals(listOf("西湖区", "南山区", "浦东新区"), saved())
        assertEquals(310115, CityLocationManager.currentAreaId())
        assertEquals(MainActivity::class.java.name, shadowOf(add).nextStartedActivity.component!!.className)
    }
}
