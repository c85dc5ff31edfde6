/*
 * Mutable holders; every field has a default, so both classes can be built with no arguments.
 */
package com.jallenia.base.data.bean

/** The next 40 days of a place from today: day (a) and night (b) sky numbers, high (c), date. */
class FortyWeatherBean(var list: List<Item> = ArrayList()) {
    class Item(var a: Int = 0, var b: Int = 0, var c: Int = 0, var date: String = "")
}

/** A weather alert of a place. */
class WeatherAlertBean(var title: String = "", var description: String = "")
