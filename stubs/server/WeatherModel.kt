// Part of the stub server (stand-in for the app's backend): the weather of a place on a day,
// computed from the place (area id, longitude, latitude) and the date alone, so every request
// gets the same answer. The season and latitude give the climate; smooth waves over the days give
// warm and cold spells and wet and dry ones; a random generator seeded with the place and the day
// gives the rest. Everything the endpoints answer (ranges, rain days, trends, indices) is reckoned
// from these values.
package server

import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.tan
import kotlin.random.Random

/** One day: [hourTemps] and [hourWind] hold 24 values, [morningSky]/[afternoonSky] index [WeatherModel.SKIES]. */
class DayWeather(
    val date: LocalDate,
    val hourTemps: List<Int>,
    val hourWind: List<Int>,
    val morningSky: Int,
    val afternoonSky: Int,
    val windDir: Int,
    val humidity: Int,
    val aqi: Int,
    val uv: Int,
    val pressure: Int,
    val visibility: Int,
    val sunrise: LocalTime,
    val sunset: LocalTime,
    val moonAge: Double
) {
    val min get() = hourTemps.min()
    val max get() = hourTemps.max()
    val mean get() = hourTemps.average().roundToInt()
    val rain get() = WeatherModel.isWet(morningSky) || WeatherModel.isWet(afternoonSky)
    val aqiLevel get() = listOf(50, 100, 150, 200, 300).count { aqi > it } + 1

    /** Moonrise follows sunrise by about 50 minutes a day of the moon's age; the moon sets 12h25m later. */
    val moonrise: java.time.LocalDateTime get() = date.atTime(sunrise).plusMinutes((moonAge * 50.5).toLong())
    val moonset: java.time.LocalDateTime get() = moonrise.plusMinutes(745)

    val alert: String
        get() = when {
            afternoonSky == 6 || morningSky == 6 -> "暴雨黄色预警"
            afternoonSky == 9 || morningSky == 9 -> "暴雪黄色预警"
            max >= 35 -> "高温橙色预警"
            hourWind.max() >= 6 -> "大风蓝色预警"
            else -> ""
        }

    /** The life indices in the app's order: umbrella, flu, travel, airing, morning sport, dressing, fishing, uv. */
    val life: List<Pair<String, String>>
        get() = listOf(
            "带伞" to if (rain) "带伞" else "不用带伞",
            "感冒" to when { max - min >= 10 || min < 0 -> "易发"; max - min >= 7 -> "较易发"; else -> "少发" },
            "旅游" to when { rain || aqiLevel >= 4 -> "不适宜"; max in 15..28 -> "适宜"; else -> "较适宜" },
            "晾晒" to when { rain -> "不宜"; humidity < 60 && morningSky <= 1 -> "适宜"; else -> "基本适宜" },
            "晨练" to if (rain || aqiLevel >= 3) "不宜" else "适宜",
            "穿衣" to when { mean >= 28 -> "炎热"; mean >= 23 -> "舒适"; mean >= 16 -> "较舒适"; mean >= 8 -> "较冷"; else -> "寒冷" },
            // No fishing forecast is made for wet days: the brief stays empty.
            "钓鱼" to when { rain -> ""; hourWind.max() >= 5 -> "不宜"; else -> "适宜" },
            "紫外线" to WeatherModel.UV[uv]
        )
}

object WeatherModel {
    /** Sky kinds; the app's TextConverter keeps the same order. */
    val SKIES = listOf(
        "CLEAR_DAY", "PARTLY_CLOUDY_DAY", "CLOUDY", "LIGHT_RAIN", "MODERATE_RAIN", "HEAVY_RAIN", "STORM_RAIN",
        "LIGHT_SNOW", "MODERATE_SNOW", "HEAVY_SNOW", "FOG", "LIGHT_HAZE", "WIND"
    )
    val UV = listOf("最弱", "弱", "中等", "强", "很强")

    fun isWet(sky: Int) = sky in 3..9

    val zone: ZoneId = ZoneId.of("Asia/Shanghai")

    fun today(): LocalDate = LocalDate.now(zone)

    fun day(areaId: Int, lon: Double, lat: Double, date: LocalDate): DayWeather {
        val d = date.toEpochDay().toDouble()
        val place = Random(areaId)
        val phases = List(5) { place.nextDouble(0.0, 2 * PI) }
        val rnd = Random(areaId * 100_003L + date.toEpochDay())
        val season = -cos(2 * PI * (date.dayOfYear - 15) / 365.25)
        val absLat = abs(lat)
        val spell = 2.5 * sin(d * 0.45 + phases[0]) + 1.5 * sin(d * 1.3 + phases[1]) + sin(d * 2.9 + phases[2])
        val wet = sin(d * 0.8 + phases[3]) + sin(d * 2.1 + phases[4]) + rnd.nextDouble(-0.4, 0.4)
        var mean = 28 - 0.45 * (absLat - 18) + (4 + 0.35 * (absLat - 18)) * season + spell + place.nextDouble(-2.0, 2.0)
        val skies = List(2) {
            val w = wet + rnd.nextDouble(-0.3, 0.3)
            when {
                w > 1.2 -> (3 + ((w - 1.2) * 3).toInt().coerceAtMost(3)).let { if (mean < 1) (it + 4).coerceAtMost(9) else it }
                w > 0.5 -> 2
                rnd.nextDouble() < 0.05 -> 10 + rnd.nextInt(3)
                else -> rnd.nextInt(2)
            }
        }
        if (skies.any { isWet(it) }) mean -= 2
        val swing = if (skies.all { it <= 1 }) rnd.nextDouble(4.0, 7.0) else rnd.nextDouble(2.0, 4.0)
        val temps = List(24) { h -> (mean + swing * cos(2 * PI * (h - 14) / 24)).roundToInt() }
        val baseWind = 1 + rnd.nextInt(3) + (if (skies.any { it in 5..6 || it == 12 }) 3 else 0)
        val wind = List(24) { h -> (baseWind + sin((h + phases[1]) / 4)).roundToInt().coerceAtLeast(0) }
        val haze = skies.any { it == 11 }
        val aqi = (20 + rnd.nextInt(80) + (if (haze) 130 else 0) + (if (skies.any { isWet(it) }) -15 else 0)).coerceAtLeast(8)
        val humidity = (40 + rnd.nextInt(30) + (if (skies.any { isWet(it) || it == 10 }) 25 else 0)).coerceAtMost(98)
        val uv = when {
            skies.all { it <= 1 } -> (2 + season + rnd.nextDouble(0.0, 1.0)).toInt().coerceIn(1, 4)
            skies.any { isWet(it) } -> 0
            else -> 1
        }
        val pressure = (1013 - 8 * season + rnd.nextInt(-6, 7) - (if (skies.any { isWet(it) }) 5 else 0)).roundToInt()
        val visibility = when {
            skies.any { it == 10 } -> 1
            haze -> 5
            skies.any { isWet(it) } -> 8
            else -> 20 + rnd.nextInt(11)
        }
        // Sunrise and sunset from the sun's declination; noon moves 4 minutes a degree from 120°E.
        val decl = 23.44 * PI / 180 * sin(2 * PI * (284 + date.dayOfYear) / 365)
        val hourAngle = acos((-tan(lat * PI / 180) * tan(decl)).coerceIn(-1.0, 1.0)) * 180 / PI
        val noon = 12 * 60 + (120 - lon) * 4
        val sunrise = LocalTime.ofSecondOfDay(((noon - hourAngle * 4) * 60).toLong().coerceIn(0, 86_399))
        val sunset = LocalTime.ofSecondOfDay(((noon + hourAngle * 4) * 60).toLong().coerceIn(0, 86_399))
        // The moon's age in days since the new moon of 2000-01-06 18:14 UTC.
        val moonAge = ((d + 0.5 - LocalDate.of(2000, 1, 6).toEpochDay() - 0.76) % 29.530588 + 29.530588) % 29.530588
        return DayWeather(
            date, temps, wind, skies[0], skies[1], 1 + rnd.nextInt(8), humidity, aqi, uv, pressure, visibility,
            sunrise, sunset, moonAge
        )
    }

    fun phaseName(age: Double): String =
        listOf("新月", "蛾眉月", "上弦月", "盈凸月", "满月", "亏凸月", "下弦月", "残月")[((age / 29.530588 * 8 + 0.5).toInt()) % 8]

    private fun millis(t: java.time.LocalDateTime) = t.atZone(zone).toInstant().toEpochMilli()

    private fun hm(t: LocalTime) = "%02d:%02d".format(t.hour, t.minute)

    /** A day as the app's ItemWeatherDailyBeanV2, with its future-weather line: the week from today, whichever day is asked. */
    fun dailyDetail(areaId: Int, lon: Double, lat: Double, date: LocalDate): Map<String, Any> {
        val day = day(areaId, lon, lat, date)
        val line = (0L..6L).map { day(areaId, lon, lat, today().plusDays(it)) }.map {
            mapOf("temperature" to it.hourTemps[14].toString(), "windSpeed" to it.hourWind[14], "airQuality" to it.aqiLevel, "skyconNum" to it.afternoonSky)
        }
        val lineTemps = line.map { (it["temperature"] as String).toInt() }
        return mapOf(
            "morningSkyconNum" to day.morningSky, "afternoonSkyconNum" to day.afternoonSky,
            "maxTemperature" to day.max, "minTemperature" to day.min,
            "maxWind" to day.hourWind.max(), "minWind" to day.hourWind.min(), "windDescNum" to day.windDir,
            "humidity" to day.humidity, "ultraviolet" to UV[day.uv], "airQualityNum" to day.aqi.toString(),
            "airQuality" to day.aqiLevel, "pressure" to day.pressure, "visibility" to day.visibility,
            "sunRise" to hm(day.sunrise), "sunSet" to hm(day.sunset),
            "futureWeatherList" to line, "maxTop" to lineTemps.max(), "minTop" to lineTemps.min()
        )
    }

    /** The 40 days from [from]: days that turn 3° colder or warmer than the day before, wet days, the mean. */
    fun fortyDayTrend(areaId: Int, lon: Double, lat: Double, from: LocalDate): Map<String, Any> {
        val days = (-1L..39L).map { day(areaId, lon, lat, from.plusDays(it)) }
        val pairs = days.zipWithNext()
        return mapOf(
            "dropTempDay" to pairs.count { (a, b) -> b.max <= a.max - 3 },
            "upTempDay" to pairs.count { (a, b) -> b.max >= a.max + 3 },
            "rainDay" to days.drop(1).count { it.rain },
            "avgTemp" to days.drop(1).map { it.mean }.average().roundToInt()
        )
    }

    /** The home feed: now, yesterday to 14 days ahead, today's line, the 40-day trend, sun and moon. */
    fun home(areaId: Int, lon: Double, lat: Double, now: java.time.LocalDateTime): Map<String, Any> {
        val today = now.toLocalDate()
        val days = (-1L..14L).map { day(areaId, lon, lat, today.plusDays(it)) }
        val day = days[1]
        val h = now.hour
        val sky = if (h < 12) day.morningSky else day.afternoonSky
        val rainText = days.subList(1, 3).firstOrNull { it.rain }?.let {
            val label = SKY_LABELS[if (isWet(it.morningSky)) it.morningSky else it.afternoonSky]
            (if (it === day) "今天" else "明天") + "有$label，出门记得带伞"
        } ?: "未来两天无降水"
        val realtime = mapOf(
            "temperature" to day.hourTemps[h].toString(), "skycon" to SKIES[sky], "aqiEnum" to day.aqiLevel, "aqi" to day.aqi,
            "windSpeed" to day.hourWind[h], "windDirection" to WIND_DIRS[day.windDir], "humidity" to "${day.humidity}%",
            "alertShortTitle" to day.alert, "skyconDescription" to rainText,
            "lifeList" to day.life.map { (name, brief) -> mapOf("name" to name, "brief" to brief, "isWebPage" to false) }
        )
        val week = days.take(8)
        val dayLen = java.time.Duration.between(day.sunrise, day.sunset)
        val home = mapOf(
            "realtimeData" to realtime,
            "weatherDailyList" to days.map {
                mapOf(
                    "minTemperature" to it.min, "maxTemperature" to it.max, "morningSkyconNum" to it.morningSky,
                    "afternoonSkyconNum" to it.afternoonSky, "airQuality" to it.aqiLevel, "air" to it.aqi
                )
            },
            "maxTop" to week.maxOf { it.max }, "minTop" to week.minOf { it.max },
            "maxBottom" to week.maxOf { it.min }, "minBottom" to week.minOf { it.min },
            "sunrise" to millis(today.atTime(day.sunrise)), "sunset" to millis(today.atTime(day.sunset)),
            "moonrise" to millis(day.moonrise), "moonDown" to millis(day.moonset),
            "dayLen" to "${dayLen.toHours()}小时${dayLen.toMinutes() % 60}分", "phaseName" to phaseName(day.moonAge)
        )
        return mapOf(
            "weatherHomeBean" to home,
            "selectDayData" to dailyDetail(areaId, lon, lat, today),
            "fortyDayTrendBean" to fortyDayTrend(areaId, lon, lat, today)
        )
    }

    val SKY_LABELS = listOf("晴", "多云", "阴", "小雨", "中雨", "大雨", "暴雨", "小雪", "中雪", "大雪", "雾", "霾", "大风")
    private val WIND_DIRS = listOf("无持续风向", "北风", "东北风", "东风", "东南风", "南风", "西南风", "西风", "西北风")
}
