/*
 * Maps the server's weather codes to labels and drawables by index into parallel lists. Every
 * numeric input is clamped or bounds-checked, so no lookup throws. Sky lookups go through sky, air
 * lookups through level, and wind through getOrElse.
 */
package unnamed

import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.cstscalendar.fish.R

/**
 * Texts and icons of the server's weather codes. Sky kinds are numbered in the order of [SKIES]
 * (the server uses the same order) and also named by their key; air quality is a level 1-6; wind
 * directions are 1-8 from north clockwise (0: none steady).
 */
object TextConverter {
    /**
     * SKIES, SKY_LABELS and SKY_ICONS must keep the same length and order, since one index reads
     * all three. A new sky kind goes into each list.
     */
    private val SKIES = listOf(
        "CLEAR_DAY", "PARTLY_CLOUDY_DAY", "CLOUDY", "LIGHT_RAIN", "MODERATE_RAIN", "HEAVY_RAIN", "STORM_RAIN",
        "LIGHT_SNOW", "MODERATE_SNOW", "HEAVY_SNOW", "FOG", "LIGHT_HAZE", "WIND"
    )
    private val SKY_LABELS = listOf("晴", "多云", "阴", "小雨", "中雨", "大雨", "暴雨", "小雪", "中雪", "大雪", "雾", "霾", "大风")
    /**
     * The rain kinds share one icon, the snow kinds another, and fog and haze a third.
     */
    private val SKY_ICONS = listOf(
        R.drawable.weather_ic_clear, R.drawable.weather_ic_partly, R.drawable.weather_ic_cloudy,
        R.drawable.weather_ic_rain, R.drawable.weather_ic_rain, R.drawable.weather_ic_rain, R.drawable.weather_ic_rain,
        R.drawable.weather_ic_snow, R.drawable.weather_ic_snow, R.drawable.weather_ic_snow,
        R.drawable.weather_ic_fog, R.drawable.weather_ic_fog, R.drawable.weather_ic_wind
    )
    private val AIR_LABELS = listOf("优", "良", "轻度", "中度", "重度", "严重")
    private val AIR_BACKGROUNDS = listOf(
        R.drawable.weather_aqi_1, R.drawable.weather_aqi_2, R.drawable.weather_aqi_3,
        R.drawable.weather_aqi_4, R.drawable.weather_aqi_5, R.drawable.weather_aqi_6
    )
    private val WIND_DIRECTIONS = listOf("无持续风向", "北风", "东北风", "东风", "东南风", "南风", "西南风", "西风", "西北风")

    /**
     * Out-of-range numbers clamp to the ends: -1 becomes 0 (CLEAR_DAY) and 20 becomes 12 (WIND).
     */
    private fun sky(num: Int) = num.coerceIn(0, SKIES.size - 1)

    /**
     * Clamps to 1-6 and then shifts to a list index, so 0 reads as level 1 and 9 as level 6.
     */
    private fun level(aq: Int) = aq.coerceIn(1, 6) - 1

    fun skyconName(num: Int): String = SKIES[sky(num)]

    /**
     * An unknown key gives an empty label.
     */
    fun skyconDesc(skycon: String): String = SKIES.indexOf(skycon).let { if (it < 0) "" else SKY_LABELS[it] }

    fun skyconDesc(num: Int): String = SKY_LABELS[sky(num)]

    fun skyconNameOf(num: Int): String = skyconDesc(num)

    fun toSkyLabel(num: Int): String = skyconDesc(num)

    fun getSkyconText(num: Int): String = skyconDesc(num)

    fun convert(code: Int): String = skyconDesc(code)

    fun skyconText(skycon: String): String = skyconDesc(skycon)

    fun getWeatherDesc(skycon: String): String = skyconDesc(skycon)

    @DrawableRes
    fun skyconIcon(num: Int): Int = SKY_ICONS[sky(num)]

    @DrawableRes
    fun getSkyconImage(num: Int): Int = skyconIcon(num)

    fun setSkyconIconByNum(view: ImageView, num: Int) = view.setImageResource(skyconIcon(num))

    fun loadSkyconIcon(view: ImageView, num: Int) = setSkyconIconByNum(view, num)

    /**
     * An unknown or null key has index -1, which sky clamps to 0. It therefore shows the clear-day
     * icon while its label stays empty.
     */
    fun setSkyconIcon(view: ImageView, skycon: String?) = setSkyconIconByNum(view, SKIES.indexOf(skycon))

    fun setWeatherIcon(view: ImageView, skycon: String?) = setSkyconIcon(view, skycon)

    fun loadSkyIcon(view: ImageView, skycon: String) = setSkyconIcon(view, skycon)

    fun loadStatusIcon(view: ImageView, skycon: String) = setSkyconIcon(view, skycon)

    fun airQualityText(aq: Int): String = AIR_LABELS[level(aq)]

    /**
     * Levels up to 2 stay bare and higher ones gain 污染, so 3 gives 轻度污染. 0 is at most 2 and gives
     * 优.
     */
    fun airDescription(aq: Int): String = AIR_LABELS[level(aq)].let { if (aq <= 2) it else it + "污染" }

    fun getAirDescription(aq: Int): String = airDescription(aq)

    @DrawableRes
    fun airQualityBackground(aq: Int): Int = AIR_BACKGROUNDS[level(aq)]

    @DrawableRes
    fun airBackground(aq: Int): Int = airQualityBackground(aq)

    /**
     * Codes outside 0-8 give an empty text.
     */
    fun windDirection(code: Int): String = WIND_DIRECTIONS.getOrElse(code) { "" }

    fun getWindDirection(code: Int): String = windDirection(code)
}
