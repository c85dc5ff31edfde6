/*
 * Opens the 15-day weather screen by passing the city, area code and coordinates from its intent
 * to a WeatherLineFragment.
 */
package com.jallenia.calendar.ui.weatherdetail

import com.cstscalendar.fish.R
import com.jallenia.base.base.BaseViewModel
import com.jallenia.calendar.AdBaseActivity
import com.jallenia.calendar.databinding.ActivityWeatherLineBinding
import com.jallenia.calendar.ui.weatherdetail.fragment.WeatherLineFragment

/** The 15-day screen: WeatherLineFragment for the city it is handed (city, code, lon, lat). */
class WeatherLineActivity : AdBaseActivity<BaseViewModel<*>, ActivityWeatherLineBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_weather_line

    override fun initView() {
        // When the activity is recreated, the restored fragment stays, so a new one is made only
        // on the first start.
        if (supportFragmentManager.findFragmentById(R.id.fl_container) != null) return
        val extras = intent.extras
        // Missing extras fall back to an empty string or to code 0.
        val fragment = WeatherLineFragment.newInstance(
            extras?.getString("city") ?: "", extras?.getInt("code") ?: 0, extras?.getString("lon") ?: "", extras?.getString("lat") ?: ""
        )
        supportFragmentManager.beginTransaction().add(R.id.fl_container, fragment).commit()
    }
}
