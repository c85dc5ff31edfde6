/*
 * Holders of the home weather feed. HomeWeatherTotalData bundles the place asked for, its
 * WeatherHomeBean, a chosen day's detail and the forty-day trend; only weatherHomeBean is non-null
 * by default. HomeWeatherItemData is a feed row: itemType is the adapter's view type and position
 * is its slot. The rest are Serializable mutable holders with a default for every field.
 */
package com.jallenia.base.data.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

/**
 * The home weather feed of a place as the server sends it (selectPlace is the place asked for).
 * The app keeps it as JSON in CacheUtil under the place's area id.
 */
class HomeWeatherTotalData(
    var selectPlace: MyAddressBean.ItemAddressBean? = null,
    var weatherHomeBean: WeatherHomeBean = WeatherHomeBean(),
    var selectDayData: WeatherDailyBeanV2.ItemWeatherDailyBeanV2? = null,
    var fortyDayTrendBean: FortyDayTrendBean? = null
) : Serializable

/** One row of the home feed; [itemType] picks its layout. */
class HomeWeatherItemData(override val itemType: Int, val position: Int) : MultiItemEntity

/**
 * Now, the days from yesterday (index 0, today is 1) on, the range of the week's highs
 * (maxTop/minTop) and lows (maxBottom/minBottom), sun and moon times in epoch milliseconds.
 */
class WeatherHomeBean(
    var realtimeData: RealtimeData = RealtimeData(),
    var weatherDailyList: ArrayList<ItemDailyBean> = ArrayList(),
    var maxTop: Int = 0,
    var minTop: Int = 0,
    var maxBottom: Int = 0,
    var minBottom: Int = 0,
    var sunrise: Long = 0,
    var sunset: Long = 0,
    var moonrise: Long = 0,
    var moonDown: Long = 0,
    var dayLen: String = "",
    var phaseName: String = ""
) : Serializable {

    /** [skycon] is a sky key of TextConverter; [aqiEnum] the air quality level 1-6. */
    class RealtimeData(
        var temperature: String = "",
        var skycon: String = "",
        var aqiEnum: Int = 0,
        var aqi: Int = 0,
        var windSpeed: Int = 0,
        var windDirection: String = "",
        var humidity: String = "",
        var alertShortTitle: String = "",
        var skyconDescription: String? = null,
        var lifeList: MutableList<LifeInfoBean> = ArrayList()
    ) : Serializable

    /** Sky numbers index TextConverter's sky kinds; [airQuality] is the level, [air] the AQI. */
    class ItemDailyBean(
        var minTemperature: Int = 0,
        var maxTemperature: Int = 0,
        var morningSkyconNum: Int = 0,
        var afternoonSkyconNum: Int = 0,
        var airQuality: Int = 0,
        var air: Int = 0
    ) : Serializable

    /**
     * An hour of the feed: time, temperature and sky key, all as text.
     */
    class ItemHourBean(var time: String = "", var temperature: String = "", var skycon: String = "") : Serializable
}

/**
 * One entry of RealtimeData.lifeList; brief and umengKey may be null, and isWebPage is false
 * unless it is set.
 */
class LifeInfoBean(
    var name: String = "",
    var brief: String? = null,
    var isWebPage: Boolean = false,
    var umengKey: String? = null
) : Serializable

/**
 * Four whole-number counts of the forty-day trend, all 0 by default, as the fortyTrend call
 * answers them.
 */
class FortyDayTrendBean(
    var dropTempDay: Int = 0,
    var upTempDay: Int = 0,
    var rainDay: Int = 0,
    var avgTemp: Int = 0
) : Serializable
