/*
 * Mutable holder of one life index page: fields prefixed y describe yesterday and fields prefixed
 * t describe today, all as text, and every field has a default.
 */
package com.jallenia.base.data.bean

/**
 * One life index of a place today: its text, yesterday's and today's weather (sky keys of
 * TextConverter, shown when showYtWeather is 1) and its sub-indices.
 */
class LifeIndexDetailBean(
    var brief: String = "",
    var detail: String = "",
    var title: String = "",
    var tips: String = "",
    var showYtWeather: Int = 0,
    var ySkyconDesc: String = "",
    var yTemp: String = "",
    var ySkycon: String = "",
    var tSkyconDesc: String = "",
    var tTemp: String = "",
    var tSkycon: String = "",
    var indexList: MutableList<IndexItem> = ArrayList(),
    var cityName: String = ""
) {
    /**
     * One sub-index: a name and its level, as text.
     */
    class IndexItem(var name: String = "", var level: String = "")
}
