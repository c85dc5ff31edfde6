package com.jallenia.calendar.ui.weatherdetail.adapter

import com.jallenia.base.data.bean.WeatherDailyBeanV2

/** The date strip of the 15-day screen: the same cells as the day detail's. */
class Recent15WeatherAdapter(data: ArrayList<WeatherDailyBeanV2.ItemWeatherDailyBeanV2>) : WeatherDetailDateAdapter(data)
