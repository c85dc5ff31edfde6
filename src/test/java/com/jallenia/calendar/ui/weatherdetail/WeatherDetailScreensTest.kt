package com.jallenia.calendar.ui.weatherdetail

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.cstscalendar.fish.R
import com.google.gson.Gson
import com.jallenia.base.data.net.api
import com.jallenia.base.util.CacheUtil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.WeatherModel
import testing.StubServerRule
import testing.settle
import testing.texts
import testing.waitUntil
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class WeatherDetailScreensTest {

    @get:Rule
    val server = StubServerRule()

    private val id = 330106
    private fun day(offset: Long) = WeatherModel.day(id, 120.16, 30.27, WeatherModel.today().plusDays(offset))

    @Before
    fun cache() {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"))
        val home = runBlocking { api.doHomeWeather(hashMapOf("areaId" to "$id", "lon" to "120.16", "lat" to "30.27")) }.data
        CacheUtil.updateSharedPreferences("$id", Gson().toJson(home))
    }

    private fun intent(cls: Class<*>) = Intent(RuntimeEnvironment.getApplication(), cls)
        .putExtra("city", "西湖区").putExtra("code", id).putExtra("lon", "120.16").putExtra("lat", "30.27")

    @Test
    fun dayDetail() {
        val a = Robolectric.buildActivity(WeatherDetailActivity::class.java, intent(WeatherDetailActivity::class.java)).setup().visible().get()
        val max = a.findViewById<TextView>(R.id.tv_max_temp)
        waitUntil { max.text == "${day(0).max}°" }
        a.settle()
        val strip = a.findViewById<RecyclerView>(R.id.rv_date)
        assertEquals(16, strip.adapter!!.itemCount)
        strip.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        waitUntil { max.text == "${day(2).max}°" }
        println(a.texts())
    }

    @Test
    fun forty() {
        val a = Robolectric.buildActivity(FortyWeatherActivity::class.java, intent(FortyWeatherActivity::class.java)).setup().visible().get()
        val rain = a.findViewById<TextView>(R.id.tv_rain)
        waitUntil { rain.text.isNotEmpty() }
        a.settle()
        println(a.texts())
        println(a.findViewById<ViewPager>(R.id.my_view_pager).adapter!!.count)
    }

    @Test
    fun warning() {
        val a = Robolectric.buildActivity(WeatherWarningActivity::class.java, intent(WeatherWarningActivity::class.java)).setup().visible().get()
        waitUntil { a.findViewById<View>(R.id.tv_empty).visibility == View.VISIBLE || a.findViewById<RecyclerView>(R.id.rv_warning).adapter!!.itemCount > 0 }
        a.settle()
        println(a.texts())
    }
}
