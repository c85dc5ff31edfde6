/*
 * Shows one city's weather detail: a horizontal strip of days, the chosen day's sky, temperature,
 * air, wind, humidity, sun times and hourly line chart, and a card summarising the forty-day
 * trend. Data comes from two paths that build the day strip the same way: loadData reads the
 * city's cached JSON, and syncWeatherEvent takes a WeatherEvent from the event bus or from saved
 * state. Each path then asks the view model for a day at position 1. The dailyWeather observer
 * renders whatever day the view model emits, and the trendData observer fills the trend card.
 * Tapping a day reloads that position, and tapping the trend card shows an ad before opening the
 * forty-day screen.
 */
package com.jallenia.calendar.ui.weatherdetail.fragment

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jallenia.base.config.ProjectConfig
import com.jallenia.base.data.bean.AirInfoBean
import com.jallenia.base.data.bean.HomeWeatherTotalData
import com.jallenia.base.data.bean.SunInfoBean
import com.jallenia.base.data.bean.TemperatureInfoBean
import com.jallenia.base.data.bean.WeatherDailyBeanV2
import com.jallenia.base.data.bean.WindInfoBean
import com.jallenia.base.extension.setGone
import com.jallenia.base.extension.setVisibility
import com.jallenia.base.util.CacheUtil
import com.jallenia.calendar.base.AdBaseLazyFragment
import com.jallenia.calendar.databinding.FragmentWeatherLineBinding
import com.jallenia.calendar.ui.weather.adapter.FutureWeatherLineAdapter
import com.jallenia.calendar.ui.weatherdetail.FortyWeatherActivity
import com.jallenia.calendar.ui.weatherdetail.adapter.Recent15WeatherAdapter
import com.jallenia.calendar.ui.weatherdetail.viewmodel.WeatherLineViewModel
import com.cstscalendar.fish.R
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdBannerHelper
import unnamed.StatisticsHelper
import unnamed.TextConverter
import unnamed.WeatherEvent

class WeatherLineFragment :
    AdBaseLazyFragment<WeatherLineViewModel, FragmentWeatherLineBinding>() {
    override fun getLayoutId(): Int
        = R.layout.fragment_weather_line
    /**
     * Created in initView, so loadData, syncWeatherEvent and the observers must not touch it
     * before initView has run.
     */
    private lateinit var mRecent15Adapter: Recent15WeatherAdapter
    /**
     * These four fields are filled from arguments in initView and overwritten again in
     * onViewStateRestored.
     */
    private var city = ""
    private var cityCode = 0
    private var lon = ""
    private var lat = ""
    /**
     * Holds the last event received so onSaveInstanceState can store it and a restore can replay
     * it.
     */
    private var weatherEvent: WeatherEvent? = null

    companion object {
        /**
         * The bundle keys here must match the ones initView reads, and "cityCode" is also the key
         * that the saved state uses.
         */
        fun newInstance(city: String, cityCode: Int, lon: String, lat: String): WeatherLineFragment {
            val fragment = WeatherLineFragment()
            val args = Bundle()
            args.putString("city", city)
            args.putString("lon", lon)
            args.putString("lat", lat)
            args.putInt("cityCode", cityCode)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Registers the fragment with the event bus so that syncWeatherEvent receives WeatherEvent
     * posts.
     */
    override fun regEvent() = true

    override fun initView() {
        // Calling toString on a missing string gives the text "null", so an absent city, lon or
        // lat becomes "null" rather than an empty string.
        city = arguments?.getString("city").toString()
        // getInt falls back to 0 when the key is absent, but the !! throws if the fragment has no
        // arguments bundle at all.
        cityCode = arguments?.getInt("cityCode", 0)!!
        lon = arguments?.getString("lon").toString()
        lat = arguments?.getString("lat").toString()
        // Uses light status bar icons and pads the position text so it sits below the status bar.
        ImmersionBar
            .with(this)
            .statusBarDarkFont(false)
            .titleBar(mDataBinding.positionText)
            .init()
        mRecent15Adapter = Recent15WeatherAdapter( arrayListOf())
        mDataBinding.dateRecycler.layoutManager =
            LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false)
        mDataBinding.dateRecycler.adapter = mRecent15Adapter
        // Selecting a day sends its list position to the view model.
        mRecent15Adapter.setOnItemClickListener(this::onItemClicked)
        // The ad marker on the trend card follows the project config flag.
        if (ProjectConfig.getConfig().isShowAdIcon) {
            setVisibility(mDataBinding.forecastItemBinding.ivAd)
        } else {
            setGone(mDataBinding.forecastItemBinding.ivAd)
        }
        bindClickListeners()
    }

    /**
     * Closes any open dialogs and drops the references to the feed ads.
     */
    override fun onDestroy() {
        super.onDestroy()
        primaryDialog?.dismiss()
        secondaryDialog?.dismiss()
        nativeFeedAd = null
        feedAd = null
    }

    /**
     * Left empty because the loading happens in loadData.
     */
    override fun lazyLoadData() {
    }

    override fun loadData() {
        super.loadData()
        // A city code of 0 means the screen was given no city. The cache is not read and nothing
        // loads.
        if (cityCode == 0) return
        // The cache key is the city code as text, and the stored value is a HomeWeatherTotalData
        // serialised as JSON.
        val weatherTotal = CacheUtil.getSharedPreferences(cityCode.toString())
        if (!TextUtils.isEmpty(weatherTotal)) {
            val cachedWeather = Gson().fromJson(weatherTotal, HomeWeatherTotalData::class.java)
            if (cachedWeather != null) {
                // A new container replaces any earlier list, and only morningSkyconNum is copied
                // from each cached day into the strip items.
                mViewModel.dailyData.value = WeatherDailyBeanV2()
                mViewModel.dailyData.value?.weatherDailyList = arrayListOf()
                cachedWeather.weatherHomeBean.weatherDailyList.forEach {
                    val dailyBean = WeatherDailyBeanV2.ItemWeatherDailyBeanV2()
                    dailyBean.morningSkyconNum = it.morningSkyconNum
                    mViewModel.dailyData.value?.weatherDailyList!!.add(dailyBean)
                }

                // The strip adapter receives the very list instance held in dailyData, the same
                // list that the observer later searches with indexOf.
                mRecent15Adapter.setNewInstance(mViewModel.dailyData.value?.weatherDailyList)
                mViewModel.trendData.value = cachedWeather.fortyDayTrendBean
                mDataBinding.positionText.text = city
                // Nothing is requested when the cache is empty or cannot be parsed.
                mViewModel.loadWeather(cityCode.toString(), lon, lat, 1)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // weatherEvent may still be null here, in which case a restore finds no event to replay.
        outState.putSerializable("eventData", weatherEvent)
        outState.putInt("cityCode", cityCode)
        outState.putString("city", city)
        outState.putString("lon", lon)
        outState.putString("lat", lat)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if(savedInstanceState != null) {
            city = savedInstanceState.getString("city", "")
            // getInt returns 0 when the key is missing, which makes loadData return early.
            cityCode = savedInstanceState.getInt("cityCode")
            lon = savedInstanceState.getString("lon", "")
            lat = savedInstanceState.getString("lat", "")
            // When an event was saved, it is replayed through syncWeatherEvent, which rebuilds the
            // strip and reloads day 1.
            weatherEvent = savedInstanceState.getSerializable("eventData") as WeatherEvent?
            if(weatherEvent != null) {
                syncWeatherEvent(weatherEvent!!)
            }
        }
    }

    override fun initDataObserver() {
        // Renders one day from the view model, and every emission replaces all the detail texts.
        mViewModel.dailyWeather.observe(this) { weatherBean ->
            mRecent15Adapter.notifyDataSetChanged()
            //天气
            mDataBinding.statusText.text = TextConverter.getSkyconText(weatherBean.morningSkyconNum)
            mDataBinding.weatherImage.setImageResource(TextConverter.getSkyconImage(weatherBean.morningSkyconNum))
            //温度
            val temperatureInfo = TemperatureInfoBean()
            temperatureInfo.max = weatherBean.maxTemperature
            temperatureInfo.min = weatherBean.minTemperature
            mDataBinding.temperatureMinText.text = "${temperatureInfo.min}°"
            mDataBinding.temperatureMaxText.text = "${temperatureInfo.max}°"
            val airInfo = AirInfoBean()
            airInfo.aqi = weatherBean.airQualityNum
            airInfo.aqiEnum = weatherBean.airQuality
            airInfo.description = TextConverter.getAirDescription(weatherBean.airQuality)
            //空气质量
            mDataBinding.airText.text = "${airInfo.description} ${airInfo.aqi}"
            //风
            val windInfo = WindInfoBean()
            windInfo.maxSpeed = weatherBean.maxWind.toString()
            windInfo.minSpeed = weatherBean.minWind.toString()
            windInfo.directionDesc = TextConverter.getWindDirection(weatherBean.windDescNum)
            mDataBinding.windLevelText.text = windInfo.directionDesc
            // Wind levels are compared as strings: both "0" gives 微风, one "0" shows only the other
            // level, and min 3 with max 5 shows "3~5级".
            if ("0" == windInfo.maxSpeed && "0" == windInfo.minSpeed) {
                mDataBinding.windText.text = "微风"
            } else if ("0" == windInfo.maxSpeed && "0" != windInfo.minSpeed) {
                mDataBinding.windText.text = windInfo.minSpeed + "级"
            } else if ("0" != windInfo.maxSpeed && "0" == windInfo.minSpeed) {
                mDataBinding.windText.text = windInfo.maxSpeed + "级"
            } else {
                mDataBinding.windText.text = windInfo.minSpeed + "~" + windInfo.maxSpeed + "级"
            }
            if (weatherBean.windDescNum > 0) {
                weatherBean.windDescNum
            }
            //湿度
            mDataBinding.wetText.text = "${weatherBean.humidity}%"
            //紫外线
            mDataBinding.lightText.text = weatherBean.ultraviolet
            //气压
            mDataBinding.pressureText.text = "${weatherBean.pressure}hPa"
            //能见度
            mDataBinding.visibilityText.text = "${weatherBean.visibility}km"
            //日出日落
            val sunInfo = SunInfoBean()
            sunInfo.sunset = weatherBean.sunSet
            sunInfo.sunrise = weatherBean.sunRise
            mDataBinding.sunText.text = "${sunInfo.sunrise}/${sunInfo.sunset}"

            val futureWeatherList = weatherBean.futureWeatherList
            // A day at index 1 is flagged as tomorrow for the line chart. The !! throws if
            // dailyData was never set.
            val isTomorrow = mViewModel.dailyData.value!!.weatherDailyList.indexOf(weatherBean) == 1
            // A new adapter and layout manager are built on each emission instead of updating the
            // old ones.
            val futureWeatherAdapter = FutureWeatherLineAdapter(futureWeatherList, isTomorrow)
            mDataBinding.lineWeatherRecycler.layoutManager =
                LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
            // maxTop and minTop give the line chart its upper and lower scale limits.
            futureWeatherAdapter.setMaxValue(weatherBean.maxTop)
            futureWeatherAdapter.setMinValue(weatherBean.minTop)
            mDataBinding.lineWeatherRecycler.adapter = futureWeatherAdapter

            // The hourly section is hidden when the day has no future entries.
            if (weatherBean.futureWeatherList.size > 0) {
                mDataBinding.futureLayout.visibility = View.VISIBLE
            } else {
                mDataBinding.futureLayout.visibility = View.GONE
            }
        }
        // Fills the trend card: a dropTempDay of 0 shows 平均温度, while 3 shows "3天降温"; the rainDay
        // count works the same way.
        mViewModel.trendData.observe(this) { trendBean ->
            if (trendBean.dropTempDay == 0) {
                mDataBinding.forecastItemBinding.dropTempText.text = "平均温度"
            } else {
                mDataBinding.forecastItemBinding.dropTempText.text = "${trendBean.dropTempDay}天降温"
            }
            if (trendBean.rainDay == 0) {
                mDataBinding.forecastItemBinding.rainText.text = "无雨雪天"
            } else {
                mDataBinding.forecastItemBinding.rainText.text = "${trendBean.rainDay}天降雨"
            }
        }
    }

    /**
     * Runs on the main thread because it touches the adapter and the views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun syncWeatherEvent(event: WeatherEvent) {
        // Stored first so the event survives a save and restore.
        weatherEvent = event
        // Builds the strip just as loadData does, but from the event's daily list instead of the
        // cache.
        mViewModel.dailyData.value = WeatherDailyBeanV2()
        mViewModel.dailyData.value?.weatherDailyList = arrayListOf()
        event.dailyList.forEach {
            val dailyBean = WeatherDailyBeanV2.ItemWeatherDailyBeanV2()
            dailyBean.morningSkyconNum = it.morningSkyconNum
            mViewModel.dailyData.value?.weatherDailyList!!.add(dailyBean)
        }

        mRecent15Adapter.setNewInstance(mViewModel.dailyData.value?.weatherDailyList)
        mViewModel.trendData.value = event.fortyDayTrendBean
        mDataBinding.positionText.text = city
        // Uses the city fields already set, so it assumes initView or a restore has filled them.
        mViewModel.loadWeather(cityCode.toString(), lon, lat, 1)
    }

    private fun bindClickListeners() {
        mDataBinding.backImage.setOnClickListener(this::onBackClicked)
        mDataBinding.forecastItemBinding.forecastLayout.setOnClickListener(this::onForecastClicked)
    }

    private fun onBackClicked(view: View) {
        // Hands the back press to the hosting activity instead of popping the fragment itself.
        requireActivity().onBackPressed()
    }

    private fun onForecastClicked(view: View) {
        // Records the tap before the ad is shown.
        StatisticsHelper.trackEvent("home_forty_weather")
        // Shows the ad first, then opens the forty-day forecast
        with(AdBannerHelper) {
            // openFortyWeather runs only from the ad's onClose callback, so the forecast screen
            // opens after the ad is dismissed.
            getHostActivity().showAdThen(onClose = { openFortyWeather() })
        }
    }

    /**
     * These dialogs are only dismissed in onDestroy.
     */
    private var primaryDialog: Dialog? = null
    private var secondaryDialog: Dialog? = null

    private fun openFortyWeather() {
        StatisticsHelper.trackEvent("fifteen_weather_life_index")
        val fortyWeatherActivity = Intent(requireContext(), FortyWeatherActivity::class.java)
        fortyWeatherActivity.putExtra("city", city)
        // The forty-day screen reads the city code under the key "code", not "cityCode".
        fortyWeatherActivity.putExtra("code", cityCode)
        fortyWeatherActivity.putExtra("lat", lat)
        fortyWeatherActivity.putExtra("lon", lon)
        requireContext().startActivity(fortyWeatherActivity)
    }

    private fun onItemClicked(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        // The tapped position is passed straight to the view model as the day index, the same
        // scheme as the initial request for position 1.
        mViewModel.loadWeather(cityCode.toString(), lon, lat, position)
    }

    /**
     * Both ad references are cleared in onDestroy.
     */
    private var feedAd: TTFeedAd? = null
    private var nativeFeedAd: TTFeedAd? = null
}
