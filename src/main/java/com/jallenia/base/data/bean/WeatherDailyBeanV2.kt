/*
 * Serializable, mutable weather holders: the daily list of a place, each day with its seven-day
 * line, plus small detail parts for air, wind, temperature and sun. Fields default to 0, the empty
 * string, an empty list or null.
 */
package com.jallenia.base.data.bean

import java.io.Serializable

/**
 * Days of a place with their details (one per day, today first unless the sender says otherwise).
 */
class WeatherDailyBeanV2 : Serializable {
    /**
     * Starts as an empty list.
     */
    var weatherDailyList: ArrayList<ItemWeatherDailyBeanV2> = ArrayList()

    /**
     * A day: sky numbers index TextConverter's sky kinds, winds are levels, windDescNum the
     * direction code, airQuality the level 1-6 and airQualityNum the AQI, sunRise/sunSet "HH:mm",
     * futureWeatherList the line of that day and the six after it with its range maxTop/minTop.
     */
    class ItemWeatherDailyBeanV2 : Serializable {
        var morningSkyconNum: Int = 0
        var afternoonSkyconNum: Int = 0
        var maxTemperature: Int = 0
        var minTemperature: Int = 0
        var maxWind: Int = 0
        var minWind: Int = 0
        var windDescNum: Int = 0
        var humidity: Int = 0
        // ultraviolet and airQualityNum are text, unlike the numeric fields around them.
        var ultraviolet: String = ""
        var airQualityNum: String = ""
        var airQuality: Int = 0
        var pressure: Int = 0
        var visibility: Int = 0
        var sunRise: String = ""
        var sunSet: String = ""
        var futureWeatherList: ArrayList<ItemFutureWeatherV2> = ArrayList()
        var maxTop: Int = 0
        var minTop: Int = 0
    }

    /**
     * One point of a day's line: the temperature as text, the wind speed, the air level and the
     * sky number.
     */
    class ItemFutureWeatherV2(
        var temperature: String = "",
        var windSpeed: Int = 0,
        var airQuality: Int = 0,
        var skyconNum: Int = 0
    ) : Serializable
}

/**
 * Has no fields.
 */
class WeatherCurrentDetailBean : Serializable

/**
 * Air quality: aqi as text and aqiEnum as the level; either text field may be null.
 */
class AirInfoBean {
    var aqi: String? = null
    var aqiEnum: Int = 0
    var description: String? = null
}

/**
 * Wind speeds are kept as text, and directionDesc may be null.
 */
class WindInfoBean {
    var maxSpeed: String = ""
    var minSpeed: String = ""
    var directionDesc: String? = null
}

class TemperatureInfoBean {
    var max: Int = 0
    var min: Int = 0
}

/**
 * Sunrise and sunset, as text.
 */
class SunInfoBean {
    var sunrise: String = ""
    var sunset: String = ""
}
