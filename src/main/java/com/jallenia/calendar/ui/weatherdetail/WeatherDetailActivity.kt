/*
 * Shows one day's weather for a city, with a horizontal row of days to choose from. loadData reads
 * the city and coordinates from the extras and shows the temperatures that were passed in. It then
 * rebuilds the day list from JSON cached in shared preferences under the city code and requests
 * the detail for index 1. Tapping a day requests the detail for that position. Each dailyWeather
 * emission fills in sky, temperature, wind, humidity, UV and air quality, and slides the AQI label
 * along its bar. If there is no cache entry for the city, loadData makes no detail request.
 */
package com.jallenia.calendar.ui.weatherdetail

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jallenia.ad.util.ReSplashHelper
import com.jallenia.base.data.bean.AirInfoBean
import com.jallenia.base.data.bean.HomeWeatherTotalData
import com.jallenia.base.data.bean.TemperatureInfoBean
import com.jallenia.base.data.bean.WeatherCurrentDetailBean
import com.jallenia.base.data.bean.WeatherDailyBeanV2
import com.jallenia.base.data.bean.WindInfoBean
import com.jallenia.base.util.CacheUtil
import com.jallenia.base.util.TimeUtil
import com.jallenia.calendar.AdBaseActivity
import com.jallenia.calendar.databinding.ActivityWeatherDetailBinding
import com.jallenia.calendar.ui.weatherdetail.adapter.WeatherDetailDateAdapter
import com.jallenia.calendar.ui.weatherdetail.viewmodel.WeatherDetailViewModel
import com.cstscalendar.fish.R
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import java.math.MathContext
import unnamed.AqiParser
import unnamed.TextConverter

class WeatherDetailActivity : AdBaseActivity<WeatherDetailViewModel, ActivityWeatherDetailBinding>() {

    private var city: String = ""
    /**
     * Serves as the cache key, and its string form is the id passed to loadDetail.
     */
    private var cityCode: Int = 0
    private var lon: String = ""
    private var lat: String = ""
    /**
     * Created in initView; loadData hands it the cached list, so initView has to run first.
     */
    private var dateAdapter: WeatherDetailDateAdapter? = null

    override fun getLayoutId(): Int = R.layout.activity_weather_detail

    override fun initDataObserver() {
        mViewModel.dailyWeather().observe(this) { weatherInfo ->

            dateAdapter?.notifyDataSetChanged()

            mDataBinding.tvSkyconDesc.text = TextConverter.skyconDesc(weatherInfo.morningSkyconNum)

            // These temperatures replace the ones loadData showed from the extras.
            val temperature = TemperatureInfoBean().apply {
                max = weatherInfo.maxTemperature
                min = weatherInfo.minTemperature
            }
            mDataBinding.tvMinTemp.text = "${temperature.min}°"
            mDataBinding.tvMaxTemp.text = "${temperature.max}°"

            val windInfoBean = WindInfoBean().apply {
                maxSpeed = weatherInfo.maxWind.toString()
                minSpeed = weatherInfo.minWind.toString()
                directionDesc = TextConverter.windDirection(weatherInfo.windDescNum)
            }
            // 填充风向和风级信息
            if (weatherInfo.maxWind > 0) {
                mDataBinding.tvWindLevel.text = "${windInfoBean.maxSpeed}级"
                mDataBinding.tvWindDirection.text = windInfoBean.directionDesc
            } else {
                mDataBinding.tvWindDirection.text = windInfoBean.directionDesc
                mDataBinding.tvWindLevel.text = "微风"
            }

            // 填充湿度和紫外线信息
            mDataBinding.tvHumidity.text = "${weatherInfo.humidity}%"
            mDataBinding.tvUltraviolet.text = weatherInfo.ultraviolet


            //填充空气信息

            mDataBinding.ivSkycon.setImageResource(
                TextConverter.skyconIcon(
                    weatherInfo.morningSkyconNum
                )
            )
            val airInfoBean = AirInfoBean().apply {
                aqi = weatherInfo.airQualityNum
                aqiEnum = weatherInfo.airQuality
                description = TextConverter.airDescription(aqiEnum)
            }
            mDataBinding.tvAirQuality.text = airInfoBean.description.toString()
            mDataBinding.tvAirQuality.setBackgroundResource(
                TextConverter.airBackground(weatherInfo.airQuality)
            )
            mDataBinding.tvAirQualityDesc.text = "${airInfoBean.description} ${airInfoBean.aqi}"

            // The raw aqi text is shown, and the same value is parsed to position the label.
            mDataBinding.tvAqi.text = airInfoBean.aqi

            // If AqiParser returns null, 0 is used, which places the label at the start of the
            // bar.
            updateIndicator(
                AqiParser.parseAqi(airInfoBean.aqi) ?: 0
            )
        }

        mViewModel.currentDetail().observe(this) { weatherInfo ->
            onCurrentDetailChanged(weatherInfo)
        }
    }

    override fun initView() {
        // Switches the status-bar icons to dark.
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()

        mDataBinding.ivBack.setOnClickListener {
            onBackClicked()
        }

        // 初始化日期适配器
        dateAdapter = WeatherDetailDateAdapter(arrayListOf())
        // The days are laid out as a single horizontal row.
        mDataBinding.rvDate.apply {
            layoutManager =
                LinearLayoutManager(this@WeatherDetailActivity, LinearLayoutManager.HORIZONTAL, false)
            adapter = dateAdapter
        }

        // The tapped position is passed straight to loadDetail as the day index.
        dateAdapter?.setOnItemClickListener { adapter, view, position ->
            onDateItemClicked(adapter, view, position)
        }


    }

    override fun loadData() {
        intent.extras.also { bundle ->
            city = bundle?.getString("city").toString()
            // Bundle.getInt returns 0 for a missing key, and the cache key then becomes "0".
            cityCode = bundle?.getInt("code") ?: 0
            lon = bundle?.getString("lon") ?: ""
            lat = bundle?.getString("lat") ?: ""
            // getInt gives 0 for a missing key, so these are null only when there are no extras at
            // all. A missing key shows "0°".
            val maxTemperature = bundle?.getInt("maxTemperature")
            val minTemperature = bundle?.getInt("minTemperature")
            mDataBinding.tvMinTemp.text = if (minTemperature == null) "" else minTemperature.toString() + "°"

            mDataBinding.tvMaxTemp.text =
                maxTemperature?.let { "${it}°" } ?: ""

            if (lon != null && lat != null) {
                mDataBinding.tvCity.text = city
                // The cache is keyed by the city code string; an empty or absent entry skips both
                // the day list and the detail request.
                val cachedJson = CacheUtil.getSharedPreferences("$cityCode")
                if (!TextUtils.isEmpty(cachedJson)) {
                    val cachedWeather =
                        Gson().fromJson<HomeWeatherTotalData>(
                            cachedJson, HomeWeatherTotalData::class.java
                        )
                    if (cachedWeather != null) {
                        // A fresh bean with an empty list replaces any earlier daily data before
                        // the cached days are copied in.
                        mViewModel.dailyData().setValue(WeatherDailyBeanV2())
                        mViewModel.dailyData().getValue()?.weatherDailyList = ArrayList()
                        // Only each cached day's morning sky code is copied into the new items.
                        cachedWeather.weatherHomeBean.weatherDailyList.forEach {
                            val itemWeatherDailyBeanV2 =
                                WeatherDailyBeanV2.ItemWeatherDailyBeanV2().apply {
                                    morningSkyconNum = it.morningSkyconNum
                                }
                            mViewModel.dailyData().getValue()?.weatherDailyList!!.add(
                                itemWeatherDailyBeanV2
                            )
                        }

                        // The adapter takes the view model's list instance itself, so changes to
                        // that list appear after notifyDataSetChanged.
                        dateAdapter?.setNewInstance(mViewModel.dailyData().getValue()?.weatherDailyList)

                        mDataBinding.tvCity.text = city

                        // The first request uses index 1, the same index space as a tapped
                        // position.
                        mViewModel.loadDetail(cityCode.toString(), lon, lat, 1)
                    }

                }

            }

        }
    }

    override fun isAdEnabled(): Boolean = true

    override fun onResume() {
        super.onResume()
        if (ReSplashHelper.isReSplash()) return
        // Stores TimeUtil's current-day string, except during a re-splash.
        setLastResumeDate(TimeUtil.getCurrDayString())
    }

    private fun onBackClicked() {
        finish()
    }

    private fun onDateItemClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        mViewModel.loadDetail(cityCode.toString(), lon, lat, position)
    }

    private fun onCurrentDetailChanged(weatherInfo: WeatherCurrentDetailBean) {

    }

    // Ratio of the value (capped at the denominator) to the denominator
    private fun computeRatio(numerator: Int, denominator: Int): Float {
        // Values above the denominator are capped, so 620 over 500 gives 1.0 and 125 over 500
        // gives 0.25. Values below zero are not capped and give a negative ratio. DECIMAL32 keeps
        // 7 significant digits.
        val capped = if (numerator > denominator) denominator else numerator
        return capped.toBigDecimal().divide(denominator.toBigDecimal(), MathContext.DECIMAL32).toFloat()
    }

    private fun updateIndicator(aqi: Int) {
        // Before the bar is laid out its width is 0, so the offset is 0. With a width of 600 px
        // and an aqi of 250, the ratio is 0.5 and the label moves 300 px.
        val width = mDataBinding.vAqiBar.width
        mDataBinding.tvAqi.translationX = width * computeRatio(aqi, 500)
    }
}
