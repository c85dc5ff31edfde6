package server

import com.jallenia.base.data.net.api
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.StubServerRule

@RunWith(RobolectricTestRunner::class)
class WeatherModelTest {

    @get:Rule
    val server = StubServerRule()

    private val today = WeatherModel.today()

    private fun temps(id: Int, days: Long = 0) = WeatherModel.day(id, 116.41, 39.92, today.plusDays(days)).hourTemps

    private fun feed(id: String) = runBlocking { api.doHomeWeather(hashMapOf("areaId" to id, "lon" to "116.41", "lat" to "39.92")) }

    @Test
    fun weatherIsFixedForAPlaceAndDayAndDiffersBetweenThem() {
        assertEquals(temps(110101), temps(110101))
        assertNotEquals((0L..9).map { temps(110101, it) }, (0L..9).map { temps(310101, it) })
        assertNotEquals(temps(110101), temps(110101, 1))
    }

    @Test
    fun theFeedsFiguresAreReckonedFromTheDays() {
        val data = feed("110101").data
        val days = (-1L..39).map { WeatherModel.day(110101, 116.41, 39.92, today.plusDays(it)) }
        val list = data.weatherHomeBean.weatherDailyList
        assertEquals(days.take(16).map { it.min to it.max }, list.map { it.minTemperature to it.maxTemperature })
        assertEquals(list.take(8).maxOf { it.maxTemperature }, data.weatherHomeBean.maxTop)
        assertEquals(list.take(8).minOf { it.minTemperature }, data.weatherHomeBean.minBottom)
        val trend = data.fortyDayTrendBean!!
        assertEquals(days.drop(1).count { it.rain }, trend.rainDay)
        assertEquals(days.zipWithNext().count { (a, b) -> b.max <= a.max - 3 }, trend.dropTempDay)
        val line = data.selectDayData!!.futureWeatherList
        assertEquals(days.subList(1, 8).map { it.hourTemps[14].toString() }, line.map { it.temperature })
        assertEquals(line.maxOf { it.temperature.toInt() }, data.selectDayData!!.maxTop)
        assertEquals(if (days[1].rain) "" else days[1].life[6].second, data.weatherHomeBean.realtimeData.lifeList[6].brief)
    }

    @Test
    fun aRequestWithoutAPlaceIsRefused() {
        assertEquals("城市参数错误", feed("0").msg)
    }
}
