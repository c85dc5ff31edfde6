/*
 * Bundles a load flag with an optional address and weather bean, both null by default; @Keep stops
 * code shrinking from removing or renaming the class.
 */
package com.jallenia.base.data.bean

import androidx.annotation.Keep

@Keep
data class CalendarHoliday(
    var load: Boolean,
    val address: MyAddressBean.ItemAddressBean? = null, val weatherHomeBean: WeatherHomeBean? = null
) {
}
