/*
 * Each answer regenerates the days it needs through WeatherModel.day and keeps no state between
 * calls. life() finds a type's index in DayWeather.life through LIFE_TYPES, so the two lists must
 * keep the same order.
 */
package server

import java.time.LocalDate

/**
 * The weather detail screens' answers (one day, a life index, 40 days, alerts), computed from
 * WeatherModel's weather of the place and date, like the home feed.
 */
object WeatherDetails {
    /** The life index types in the order of DayWeather.life. */
    private val LIFE_TYPES = listOf("umbrella", "flu", "travel", "airing", "morningSport", "dressing", "fishing", "uv")

    private fun date(d: LocalDate) = "${d.monthValue}月${d.dayOfMonth}日"

    private fun sky(d: DayWeather) = WeatherModel.SKY_LABELS[if (WeatherModel.isWet(d.morningSky)) d.morningSky else d.afternoonSky]

    /** The day at [dayIndex] of the home feed's days (0 = yesterday, 1 = today). */
    fun day(id: Int, lon: Double, lat: Double, dayIndex: Int) =
        WeatherModel.dailyDetail(id, lon, lat, WeatherModel.today().plusDays(dayIndex - 1L))

    /** From today: day and night sky, the high, the date. */
    fun forty(id: Int, lon: Double, lat: Double) = mapOf("list" to (0L..39L).map {
        val d = WeatherModel.day(id, lon, lat, WeatherModel.today().plusDays(it))
        mapOf("a" to d.morningSky, "b" to d.afternoonSky, "c" to d.max, "date" to date(d.date))
    })

    /** The alerts of today and the next two days. */
    fun alerts(id: Int, lon: Double, lat: Double) = (0L..2L).map { WeatherModel.day(id, lon, lat, WeatherModel.today().plusDays(it)) }
        .filter { it.alert.isNotEmpty() }
        .map { mapOf("title" to it.alert, "description" to "${date(it.date)}${sky(it)}，${it.min}~${it.max}°，最大风力${it.hourWind.max()}级，请注意防范") }

    /** Today's index of [type] with yesterday's beside it; null for an unknown type. */
    fun life(id: Int, lon: Double, lat: Double, type: String): Map<String, Any>? {
        val i = LIFE_TYPES.indexOf(type)
        if (i < 0) return null
        val (y, t) = listOf(-1L, 0L).map { WeatherModel.day(id, lon, lat, WeatherModel.today().plusDays(it)) }
        val (name, brief) = t.life[i]
        val before = y.life[i].second
        return mapOf(
            "title" to "${name}指数", "brief" to brief,
            "detail" to "今天${sky(t)}，${t.min}~${t.max}°，湿度${t.humidity}%，${name}：${brief.ifEmpty { "暂无" }}",
            "tips" to if (before == brief) "与昨天相同" else "昨天${before.ifEmpty { "暂无" }}",
            "showYtWeather" to 1,
            "ySkycon" to WeatherModel.SKIES[y.afternoonSky], "ySkyconDesc" to sky(y), "yTemp" to "${y.min}~${y.max}°",
            "tSkycon" to WeatherModel.SKIES[t.afternoonSky], "tSkyconDesc" to sky(t), "tTemp" to "${t.min}~${t.max}°",
            "indexList" to listOf(
                "温度" to "${t.min}~${t.max}°", "湿度" to "${t.humidity}%", "风力" to "${t.hourWind.max()}级",
                "紫外线" to WeatherModel.UV[t.uv], "空气" to "${t.aqi}", "能见度" to "${t.visibility}km"
            ).map { (n, level) -> mapOf("name" to n, "level" to level) }
        )
    }
}
