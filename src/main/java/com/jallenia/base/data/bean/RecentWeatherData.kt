package com.jallenia.base.data.bean

/** The weather at the user's location; both null until it is known. */
class RecentWeatherData(
    val address: MyAddressBean.ItemAddressBean? = null,
    val weatherHomeBean: WeatherHomeBean? = null
)
