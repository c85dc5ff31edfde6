/*
 * The outer class has no fields of its own; each place lives in an ItemAddressBean.
 */
package com.jallenia.base.data.bean

import java.io.Serializable

/**
 * Places of the weather part: a city the user keeps, or the located one (area id = AMap adCode).
 */
class MyAddressBean : Serializable {
    /**
     * Data class: two entries with the same areaId but different temperatures are not equal.
     */
    data class ItemAddressBean(
        var areaId: Int = 0,
        var areaName: String = "",
        var lat: String = "",
        var lon: String = "",
        var minTemp: Int = 0,
        var maxTemp: Int = 0,
        var skycon: String = ""
    ) : Serializable
}
