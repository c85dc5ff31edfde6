/*
 * Hosts WeatherFragment as the single content of the weather screen.
 */
package com.jallenia.calendar.ui.weather.activity

import com.cstscalendar.fish.R
import com.jallenia.base.base.BaseViewModel
import com.jallenia.calendar.AdBaseActivity
import com.jallenia.calendar.databinding.ActivityWeatherBinding
import com.jallenia.calendar.ui.weather.fragment.WeatherFragment

/**
 * The host of the weather feed when the app runs as the weather program (isWeatherMode()).
 */
class WeatherActivity : AdBaseActivity<BaseViewModel<*>, ActivityWeatherBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_weather

    override fun initView() {
        // After a recreation, the fragment manager restores the earlier fragment into the
        // container. A new one is added only when none is there, which avoids two stacked feeds.
        if (supportFragmentManager.findFragmentById(R.id.fl_container) == null) {
            supportFragmentManager.beginTransaction().add(R.id.fl_container, WeatherFragment()).commit()
        }
    }
}
