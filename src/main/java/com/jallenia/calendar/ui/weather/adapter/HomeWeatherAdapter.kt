/*
 * Binds the rows of a multi-type weather home list from one HomeWeatherTotalData snapshot held by
 * the adapter, with one layout per item type. convert dispatches each row by itemType to a bind
 * method. That method reads totalData at bind time, fills texts and icons, and for list rows
 * builds a new child adapter. Detail screens open through Intents that carry the selected place's
 * name, id and coordinates, launched from the activity returned by getHostActivity. Several entry
 * points first go through AdBannerHelper.showAd and open their screen only from its onRewardEarned
 * callback. Ad rows keep references to their containers so hideAdLayouts and showAdLayouts can
 * toggle them later.
 */
package com.jallenia.calendar.ui.weather.adapter

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.allen.library.shape.ShapeConstraintLayout
import com.allen.library.shape.ShapeLinearLayout
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.base.config.ProjectConfig
import com.jallenia.base.data.bean.FortyDayTrendBean
import com.jallenia.base.data.bean.HomeWeatherItemData
import com.jallenia.base.data.bean.HomeWeatherTotalData
import com.jallenia.base.data.bean.LifeInfoBean
import com.jallenia.base.data.bean.MyAddressBean
import com.jallenia.base.data.bean.WeatherDailyBeanV2
import com.jallenia.base.data.bean.WeatherHomeBean
import com.jallenia.base.util.LogUtil
import com.jallenia.base.util.ToastUtil
import com.jallenia.base.util.ViewUtil
import com.jallenia.calendar.AdBaseActivity
import com.jallenia.calendar.ui.main.MainActivity
import com.jallenia.calendar.ui.my.activity.FeedbackActivity
import com.jallenia.calendar.ui.weather.activity.WeatherActivity
import com.jallenia.calendar.ui.weatherdetail.FortyWeatherActivity
import com.jallenia.calendar.ui.weatherdetail.LifeDetailActivity
import com.jallenia.calendar.ui.weatherdetail.WeatherDetailActivity
import com.jallenia.calendar.ui.weatherdetail.WeatherLineActivity
import com.jallenia.calendar.ui.weatherdetail.WeatherWarningActivity
import com.jallenia.calendar.weight.SunAnimationView
import com.cstscalendar.fish.R

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

import unnamed.AdBannerHelper
import unnamed.AdFreeHelper
import unnamed.CalendarDates
import unnamed.StatisticsHelper
import unnamed.TextConverter
import unnamed.isWeatherMode

/**
 * Call setTotalData before rows are bound. Each bind method returns early when the part of
 * totalData it needs is null, which leaves that row's layout unfilled.
 */
class HomeWeatherAdapter(private val childFragmentManager: FragmentManager) :
    BaseMultiItemQuickAdapter<HomeWeatherItemData, BaseViewHolder>() {
    /**
     * Shared by every bind method and by the launchers. Launchers read it when clicked rather than
     * when bound, so a later setTotalData changes which place an existing row's click opens.
     */
    private var totalData: HomeWeatherTotalData? = null
    /**
     * Replaced by a new instance on every bind of the type 2 row. updateTemperatureRange writes to
     * whichever instance is current, so it must run after the new one is assigned.
     */
    private var lineAdapter: HomeWeatherLineAdapter? = null
    /**
     * Replaced by a new instance on every bind of the type 3 row.
     */
    private var recentLineAdapter: RecentWeatherLineAdapterV2? = null
    /**
     * Replaced by a new instance on every bind of the type 5 row.
     */
    private var lifeStatusAdapter: LifeStatusAdapter? = null
    /**
     * Optional. The rain notice click does nothing until setOnAudioPlayListener has been called.
     */
    private var audioPlayListener: OnAudioPlayListener? = null

    // 广告布局的引用
    private var firstAdLayout: LinearLayout? = null
    /**
     * bindAdItem fills these for ad items whose position is 1, 4 or 7, in that order. Each stays
     * null until such a row is bound.
     */
    private var secondAdLayout: LinearLayout? = null
    private var thirdAdLayout: LinearLayout? = null



    /**
     * These numbers must match the itemType values of HomeWeatherItemData and the branches in
     * convert. Otherwise a row inflates a layout that has no binder or the wrong one.
     */
    init {
        addItemType(0, R.layout.item_weather_top_new)
        addItemType(1, R.layout.item_tools_ad)
        addItemType(2, R.layout.item_weather_time_weather)
        addItemType(3, R.layout.item_weather_fifteen_weather)
        addItemType(4, R.layout.home_item_weather_forty_weather)
        addItemType(5, R.layout.item_weather_life)
        addItemType(6, R.layout.item_weather_moon)
    }


    fun onTimeWeatherSelected() {

    }


    /**
     * Opens the life-index detail for the selected place and returns silently when no place is
     * selected. The area id is sent as a String under code, while the other launchers pass areaId
     * unconverted, so the receiver must read it with the matching type.
     */
    private fun startLifeDetailActivity(lifeIndexType: String?) {
        if (totalData?.selectPlace == null) return
        val intent = Intent(context, LifeDetailActivity::class.java)
        val selectPlace: MyAddressBean.ItemAddressBean = totalData!!.selectPlace!!

        intent.putExtra("areaName", selectPlace.areaName)
        intent.putExtra("code", selectPlace.areaId.toString())
        intent.putExtra("lat", selectPlace.lat)
        intent.putExtra("lon", selectPlace.lon)
        intent.putExtra("lifeIndexType", lifeIndexType)

        // 传递温度数据
        val currentTemp =
            if (totalData != null && totalData!!.weatherHomeBean != null && totalData!!.weatherHomeBean!!.realtimeData != null) {
                totalData!!.weatherHomeBean!!.realtimeData!!.temperature
            } else {
                null
            }
        // tem is null when the realtime data is missing, so the receiver must accept an absent
        // temperature.
        intent.putExtra("tem", currentTemp)

        val activity = getHostActivity()
        activity.startActivity(intent)
    }

    /**
     * Uses the same place extras as the warning and line launchers, under the keys city, code, lat
     * and lon. It is reached only through the forty-day row's reward callback.
     */
    private fun startFortyWeatherActivity() {
        if (totalData?.selectPlace == null) return
        val intent = Intent(context, FortyWeatherActivity::class.java)
        val selectPlace: MyAddressBean.ItemAddressBean = totalData!!.selectPlace!!

        intent.putExtra("city", selectPlace.areaName)
        intent.putExtra("code", selectPlace.areaId)
        intent.putExtra("lat", selectPlace.lat)
        intent.putExtra("lon", selectPlace.lon)

        val activity = getHostActivity()
        activity.startActivity(intent)
    }

    /**
     * Opened from the alert notice in the top row. Returns silently when no place is selected.
     */
    private fun startWeatherWarningActivity() {
        if (totalData?.selectPlace == null) return
        val intent = Intent(context, WeatherWarningActivity::class.java)
        val selectPlace: MyAddressBean.ItemAddressBean = totalData!!.selectPlace!!

        intent.putExtra("city", selectPlace.areaName)
        intent.putExtra("code", selectPlace.areaId)
        intent.putExtra("lat", selectPlace.lat)
        intent.putExtra("lon", selectPlace.lon)

        val activity = getHostActivity()
        activity.startActivity(intent)
    }

    /**
     * Fills the type 5 row with a 4-column grid of life indices. Statistic keys are stamped onto
     * the items before the list goes to the new adapter, so a click can read them.
     */
    private fun bindLifeList(holder: BaseViewHolder) {
        if (totalData?.weatherHomeBean?.realtimeData == null) return
        val realtimeData = totalData!!.weatherHomeBean!!.realtimeData

        lifeStatusAdapter = LifeStatusAdapter(ArrayList())
        val recyclerView = holder.getView<RecyclerView>(R.id.recycle_life)
        recyclerView.layoutManager = GridLayoutManager(holder.itemView.context, 4)

        // At click time this looks up the item by position in totalData's current lifeList. That
        // is the same list passed to setNewInstance below, as long as totalData is not replaced.
        // Web-page items only record their own key. Other items show a no-data toast when brief is
        // empty, and otherwise open the detail screen with their key as lifeIndexType.
        lifeStatusAdapter?.setOnItemClickListener { _, _, position ->
            val lifeList: List<LifeInfoBean>? = totalData?.weatherHomeBean?.realtimeData?.lifeList
            StatisticsHelper.recordEvent("home_life_index")
            if (lifeList != null && lifeList.isNotEmpty()) {
                val lifeInfoBean: LifeInfoBean = lifeList[position]
                if (lifeInfoBean.isWebPage) {
                    val umengKey = lifeInfoBean.umengKey
                    if (!TextUtils.isEmpty(umengKey)) {
                        StatisticsHelper.recordEvent(umengKey)
                    }
                } else {
                    if (TextUtils.isEmpty(lifeInfoBean.brief)) {
                        ToastUtil.showShort("暂无数据")
                    } else {
                        startLifeDetailActivity(lifeInfoBean.umengKey)
                    }
                }
            }

        }

        // 按顺序为生活指数项设置统计事件 key
        val length = realtimeData!!.lifeList.size
        // Keys are assigned by index, and items past the end of lifeIndexKeys keep whatever key
        // they had. For example, 10 items and 8 keys leave items 8 and 9 unchanged.
        for (index in 0 until length) {
            if (index < StatisticsHelper.lifeIndexKeys().size) {
                realtimeData.lifeList[index].umengKey = StatisticsHelper.lifeIndexKeys()[index]
            }
        }
        recyclerView.adapter = lifeStatusAdapter
        lifeStatusAdapter?.setNewInstance(realtimeData.lifeList)
    }


    /**
     * Fills the type 6 row. Both arcs receive the current time along with their own start and end
     * times, and the four times are shown as hours and minutes.
     */
    private fun bindSunMoon(holder: BaseViewHolder) {
        if (totalData?.weatherHomeBean == null) return
        val weatherHomeData = totalData!!.weatherHomeBean

        val timestamp = System.currentTimeMillis()
        // Hour and minute in the default time zone; sunrise, sunset, moonrise and moonDown are read
        // as epoch milliseconds.
        val dateFormat: DateFormat = SimpleDateFormat("HH:mm")
        // 日出日落
        val sunrise = weatherHomeData!!.sunrise
        val sunset = weatherHomeData.sunset

        val sunAnimationView = holder.getView<SunAnimationView>(R.id.sunAnimationView)
        sunAnimationView.setSunTimes(sunrise, sunset, timestamp)

        holder.setText(R.id.tv_sunrise_time, dateFormat.format(Date(sunrise)))
        holder.setText(R.id.tv_sunset_time, dateFormat.format(Date(sunset)))
        // dayLen is shown as given, without formatting.
        holder.setText(R.id.tv_day_length_time, weatherHomeData.dayLen)


        // 月落月出
        val moonrise = weatherHomeData.moonrise
        val moonDown = weatherHomeData.moonDown

        val moonAnimationView = holder.getView<SunAnimationView>(R.id.moonAnimationView)
        moonAnimationView.setSunTimes(moonrise, moonDown, timestamp)

        holder.setText(R.id.tv_moonrise_time, dateFormat.format(Date(moonrise)))
        holder.setText(R.id.tv_moonset_time, dateFormat.format(Date(moonDown)))
        // The night-length text view shows the moon phase name.
        holder.setText(R.id.tv_night_length_time, weatherHomeData.phaseName)
    }

    /**
     * Fills the type 4 row. The ad badge follows ProjectConfig before the data check, so it is set
     * even when the trend is missing.
     */
    private fun bindFortyDayTrend(holder: BaseViewHolder) {
        if (ProjectConfig.config.isShowAdIcon) {
            holder.setVisible(R.id.iv_ad, true)
        } else {
            holder.setVisible(R.id.iv_ad, false)
        }
        if (totalData?.fortyDayTrendBean == null) return
        val fortyDay: FortyDayTrendBean? = totalData!!.fortyDayTrendBean

        // Picks one of four texts from the two counts. Both zero shows the average temperature.
        // Both nonzero shows for example 3天降温/5天升温. When only one is nonzero, just that count is
        // shown: dropTempDay 3 and upTempDay 0 gives 3天降温. Together the branches cover every
        // combination.
        if ((fortyDay!!.dropTempDay == 0 && fortyDay.upTempDay == 0)) {
            holder.setText(R.id.tv_temperature_trend, "平均温度${fortyDay.avgTemp}")
        } else if ((fortyDay.dropTempDay != 0 && fortyDay.upTempDay != 0)) {
            holder.setText(
                R.id.tv_temperature_trend,
                "${fortyDay.dropTempDay}天降温/${fortyDay.upTempDay}天升温"
            )
        } else if ((fortyDay.dropTempDay != 0 && fortyDay.upTempDay == 0)) {
            holder.setText(
                R.id.tv_temperature_trend,
                "${fortyDay.dropTempDay}天降温"
            )
        } else if ((fortyDay.upTempDay != 0 && fortyDay.dropTempDay == 0)) {
            holder.setText(
                R.id.tv_temperature_trend,
                "${fortyDay.upTempDay}天升温"
            )
        }

        // Zero rain days shows 无雨雪天, and 4 shows 4天降雨.
        if ((fortyDay.rainDay == 0)) {
            holder.setText(R.id.tv_rain_trend, "无雨雪天")
        } else {
            holder.setText(
                R.id.tv_rain_trend,
                "${fortyDay.rainDay}天降雨"
            )
        }

        // Records the click, then opens the forty-day screen only from the onRewardEarned
        // callback. If the context is not an AdBaseActivity, nothing opens.
        holder.getView<View>(R.id.textView2).setOnClickListener {
            StatisticsHelper.recordEvent("home_forty_weather")
            (context as? AdBaseActivity<*, *>)?.let {
                AdBannerHelper.showAd(
                    activity = it,
                    onRewardEarned = { startFortyWeatherActivity() })
            }
        }
    }

    /**
     * Fills the type 2 row with a horizontal list of future weather for the selected day.
     */
    private fun bindTimeWeather(holder: BaseViewHolder) {
        if (totalData?.selectDayData == null) return
        val selectDayData: WeatherDailyBeanV2.ItemWeatherDailyBeanV2? = totalData?.selectDayData
        lineAdapter = HomeWeatherLineAdapter(ArrayList(), true)
        lineAdapter?.setOnItemClickListener { _, _, position ->
            onTimeWeatherSelected()
        }
        val recycler = holder.getView<RecyclerView>(R.id.recycle_time_weather)
        val layoutManager = LinearLayoutManager(holder.itemView.context, LinearLayoutManager.HORIZONTAL, false)
        layoutManager.initialPrefetchItemCount = 7
        recycler.layoutManager = layoutManager
        recycler.adapter = lineAdapter

        // The range is computed over the whole futureWeatherList, not only the tail shown below.
        updateTemperatureRange(selectDayData!!.futureWeatherList)
        // Shows the last N entries, where N is the size of CalendarDates.recentDates(). With 24
        // entries and 7 dates, that is indices 17 to 23. The list must hold at least N entries.
        lineAdapter?.setNewInstance(selectDayData.futureWeatherList.subList(selectDayData.futureWeatherList.size - CalendarDates.recentDates().size,  selectDayData.futureWeatherList.size))
        lineAdapter?.notifyItemInserted(0)
    }

    /**
     * Sets the chart bounds from integer temperatures with one degree of padding. The seeds 0 and
     * 30 mean the maximum never falls below 0 and the minimum never rises above 30. Temperatures
     * 12 and 18 give bounds of 19 and 11, while all temperatures at 35 give 36 and 29. Entries
     * whose temperature does not parse as an Int are skipped.
     */
    private fun updateTemperatureRange(list: ArrayList<WeatherDailyBeanV2.ItemFutureWeatherV2>) {
        var maxTemp = 0
        var minTemp = 30

        // 找出最大值和最小值
        for (item in list) {
            try {
                val temp = item.temperature.toInt()
                if (temp > maxTemp) {
                    maxTemp = temp
                }
                if (temp < minTemp) {
                    minTemp = temp
                }
            } catch (_: Exception) {
            }
        }
        lineAdapter?.setMaxValue(maxTemp + 1)
        lineAdapter?.setMinValue(minTemp - 1)

    }


    /**
     * Fills the type 0 row. The free-ad button gets its listener and visibility before the data
     * check, so it works without weather data. The button is shown unless ProjectConfig reports
     * ad-free, and is gone otherwise.
     */
    private fun bindTopWeather(holder: BaseViewHolder) {
        holder.getView<LinearLayout>(R.id.ll_free_ad).setOnClickListener {
            (context as? AdBaseActivity<*, *>)?.let {
                AdBannerHelper.showAd(
                    activity = it,
                    onRewardEarned = { AdFreeHelper.grantAdFree() })
            }
        }
        if (!ProjectConfig.config.isAdFree) {
            holder.setVisible(R.id.ll_free_ad, true)
        }else{
            holder.setGone(R.id.ll_free_ad,true)
        }
        if (totalData?.weatherHomeBean == null) return
        val weatherHomeBean: WeatherHomeBean? = totalData?.weatherHomeBean

        // 设置天气图标
        TextConverter.loadSkyIcon(
            holder.getView<ImageView>(R.id.iv_bg_top_img),
            weatherHomeBean!!.realtimeData.skycon
        )

        // 设置天气概况数据
        val realtimeData = weatherHomeBean.realtimeData
        // 温度
        holder.setText(R.id.tv_temperature, realtimeData.temperature)

        val skyconText = TextConverter.skyconText(realtimeData.skycon)
        // 天气概述
        holder.setText(com.jallenia.ad.R.id.tv_desc, skyconText)
        // 空气质量
        val airQualityText = TextConverter.airQualityText(realtimeData.aqiEnum)
        holder.setText(R.id.tv_quality, "空气$airQualityText${realtimeData.aqi}")
        // A wind level of 3 shows 3级, and zero or less shows 微风.
        val windSpeedText = if (realtimeData.windSpeed > 0) {
            "${realtimeData.windSpeed}级"
        } else {
            "微风"
        }
        holder.setText(R.id.tv_wind_level, "${realtimeData.windDirection} $windSpeedText")
        holder.setText(R.id.tv_wet, "湿度 " + realtimeData.humidity)

        TextConverter.loadStatusIcon(
            holder.getView(R.id.iv_status_long),
            realtimeData.skycon
        )

        // 说明
        if (realtimeData.alertShortTitle.isEmpty()) {
            holder.setVisible(R.id.tv_notice, false)
        } else {
            holder.setVisible(R.id.tv_notice, true)
            holder.setText(R.id.tv_notice, realtimeData.alertShortTitle)
        }

        // When skyconDescription is empty, the text view is not touched and keeps whatever it
        // showed before.
        if (!TextUtils.isEmpty(realtimeData.skyconDescription)) {
            holder.setText(R.id.tv_rain_status, realtimeData.skyconDescription)
        }

        // Index 1 is read as today and index 2 as the next day. Index 0 is not used here, so at
        // least three entries are needed.
        if (weatherHomeBean.weatherDailyList.size > 2) {
            val weatherToday = weatherHomeBean.weatherDailyList[1]
            val weatherNext = weatherHomeBean.weatherDailyList[2]

            TextConverter.toSkyLabel(weatherNext.morningSkyconNum) == TextConverter.toSkyLabel(weatherNext.afternoonSkyconNum)

            var todayTem: String?
            todayTem = if (weatherToday.minTemperature == weatherToday.maxTemperature) {
                weatherToday.maxTemperature.toString() + "°C"
            } else {
                weatherToday.minTemperature.toString() + "/" + weatherToday.maxTemperature + "°C"
            }
            // Equal min and max show a single value such as 20°C; otherwise the text reads like
            // 15/22°C.
            holder.setText(R.id.tv_temperature_section, todayTem)

            var nextTem: String?
            nextTem = if (weatherNext.minTemperature == weatherNext.maxTemperature) {
                weatherNext.maxTemperature.toString() + "°C"
            } else {
                weatherNext.minTemperature.toString() + "/" + weatherNext.maxTemperature + "°C"
            }
            holder.setText(R.id.tv_temperature_next, nextTem)

            // Today's label pairs the daily quality level with the realtime aqi, while the next
            // day uses its own air value.
            holder.setText(
                R.id.tv_quality_today,
                TextConverter.airQualityText(weatherToday.airQuality) + realtimeData.aqi
            )
            holder.setText(
                R.id.tv_quality_next,
                TextConverter.airQualityText(weatherNext.airQuality) + weatherNext.air
            )

            // Both views open the detail with today's bounds and the sky text captured at bind
            // time.
            holder.getView<ShapeLinearLayout>(R.id.rl_temperature_sun).setOnClickListener {
                startWeatherDetailActivity(
                    weatherToday.maxTemperature,
                    weatherToday.minTemperature,
                    skyconText
                )
            }
            holder.getView<View>(R.id.view).setOnClickListener {
                startWeatherDetailActivity(
                    weatherToday.maxTemperature,
                    weatherToday.minTemperature,
                    skyconText
                )
            }
        }
        // The next day's morning sky code selects the tomorrow icon.
        if (weatherHomeBean.weatherDailyList.size > 2) {
            val weatherNext = weatherHomeBean.weatherDailyList[2]
            TextConverter.loadSkyconIcon(
                holder.getView<ImageView>(R.id.iv_tomorrow),
                weatherNext.morningSkyconNum
            )
        }

        // The listener is set even when the notice is hidden. It records the event and opens the
        // warning screen.
        holder.getView<TextView>(R.id.tv_notice).setOnClickListener {
                StatisticsHelper.recordEvent("home_lightning_warning")
                startWeatherWarningActivity()
        }

        // 反馈按钮
        holder.getView<TextView>(R.id.tv_feedback).setOnClickListener {
            val intent = Intent(context, FeedbackActivity::class.java)
            val activity = getHostActivity()
            activity.startActivity(intent)
        }

        // 雨情通知点击
        holder.getView<ShapeConstraintLayout>(R.id.rl_rain_notice).setOnClickListener {
            // 触发音频播放回调
            if (audioPlayListener != null) {
                // Hands the notice icon view to the listener.
                audioPlayListener!!.onAudioPlay(holder.getView<ImageView>(R.id.iv_rain_notice))
            }
        }
    }

    /**
     * Fills the type 3 row. As in the forty-day row, the badge and the detail click are set before
     * the data check, and the line screen opens only from the reward callback.
     */
    private fun bindLineWeather(holder: BaseViewHolder) {
        if (ProjectConfig.config.isShowAdIcon) {
            holder.setVisible(R.id.iv_ad, true)
        } else {
            holder.setVisible(R.id.iv_ad, false)
        }

        holder.getView<TextView>(R.id.rl_to_detail).setOnClickListener {
            (context as? AdBaseActivity<*, *>)?.let {
                AdBannerHelper.showAd(
                    activity = it,
                    onRewardEarned = { startWeatherLineActivity() })
            }
        }

        if (totalData?.weatherHomeBean == null) return
        val weatherHomeBean: WeatherHomeBean = totalData!!.weatherHomeBean!!
        recentLineAdapter = RecentWeatherLineAdapterV2(ArrayList())
        recentLineAdapter?.setOnItemClickListener { _, _, position ->
            StatisticsHelper.recordEvent("tab_fifteen_weather_click")
        }
        val layoutManager = LinearLayoutManager(holder.itemView.context, LinearLayoutManager.VERTICAL, false)
        layoutManager.initialPrefetchItemCount = 7
        holder.getView<RecyclerView>(R.id.recycle_line_weather).layoutManager = layoutManager
        holder.getView<RecyclerView>(R.id.recycle_line_weather).adapter = recentLineAdapter

        // The four bounds come precomputed from WeatherHomeBean; no range is derived here.
        recentLineAdapter?.setCurrentValue(weatherHomeBean.maxTop)
        recentLineAdapter?.setMaxValue(weatherHomeBean.minTop)
        recentLineAdapter?.setMinValue(weatherHomeBean.maxBottom)
        recentLineAdapter?.setNextValue(weatherHomeBean.minBottom)

        // At most seven days are shown. 15 entries become the first 7, and 5 entries are passed as
        // they are.
        recentLineAdapter?.setNewInstance(
            if (weatherHomeBean.weatherDailyList.size > 7) weatherHomeBean.weatherDailyList.take(7)
                .toMutableList() else weatherHomeBean.weatherDailyList
        )
        recentLineAdapter?.notifyItemInserted(0)
    }

    /**
     * Public so callers can open the line screen directly. Returns silently when no place is
     * selected.
     */
    fun startWeatherLineActivity() {
        if (totalData?.selectPlace == null) return
        val intent = Intent(context, WeatherLineActivity::class.java)
        val selectPlace: MyAddressBean.ItemAddressBean = totalData!!.selectPlace!!

        intent.putExtra("city", selectPlace.areaName)
        intent.putExtra("code", selectPlace.areaId)
        intent.putExtra("lat", selectPlace.lat)
        intent.putExtra("lon", selectPlace.lon)

        val activity = getHostActivity()
        activity.startActivity(intent)
    }

    /**
     * Binds an ad row only once weather data exists. The container is remembered by item position
     * for the show and hide methods. A banner load is requested only when the container has no
     * children or is GONE, so rebinding a filled, visible container does not load again. The
     * context must be an AdBaseActivity, because the unchecked cast throws otherwise.
     */
    private fun bindAdItem(holder: BaseViewHolder, data: HomeWeatherItemData) {
        if (totalData == null || totalData?.weatherHomeBean == null) return
        if (data.position == 1) {
            firstAdLayout = holder.getView<LinearLayout>(R.id.ll_ad_content)
        }
        if (data.position == 4) {
            secondAdLayout = holder.getView<LinearLayout>(R.id.ll_ad_content)
        }
        if (data.position == 7) {
            thirdAdLayout = holder.getView<LinearLayout>(R.id.ll_ad_content)
        }

        val adLayout = holder.getView<LinearLayout>(R.id.ll_ad_content)

            if (adLayout.childCount <= 0 || adLayout.visibility == View.GONE) {
                AdBannerHelper.loadBannerAd(
                    activity = context as AdBaseActivity<*, *>,
                    adContainer = adLayout
                )
            }
    }

    // 隐藏所有广告布局的方法
    fun hideAdLayouts() {
        // Only containers already captured by bindAdItem are hidden; null ones are skipped.
        firstAdLayout?.let { ViewUtil.hide(it) }
        secondAdLayout?.let { ViewUtil.hide(it) }
        thirdAdLayout?.let { ViewUtil.hide(it) }
    }

    // 显示所有广告布局的方法
    fun showAdLayouts() {
        // Only containers already captured by bindAdItem are shown; null ones are skipped.
        firstAdLayout?.let { ViewUtil.show(it) }
        secondAdLayout?.let { ViewUtil.show(it) }
        thirdAdLayout?.let { ViewUtil.show(it) }
    }

    /**
     * Replaces any earlier listener, so only one is kept.
     */
    fun setOnAudioPlayListener(onAudioPlayListener: OnAudioPlayListener) {
        this.audioPlayListener = onAudioPlayListener
    }

    interface OnAudioPlayListener {
        fun onAudioPlay(imageView: ImageView?)
    }

    /**
     * Only stores the reference. Rows show the new data once the adapter is told to rebind them.
     */
    fun setTotalData(totalData: HomeWeatherTotalData?) {
        this.totalData = totalData
    }

    /**
     * Dispatches on itemType; a type outside 0 to 6 binds nothing.
     */
    override fun convert(holder: BaseViewHolder, item: HomeWeatherItemData) {
        LogUtil.d("xcy", "position:${holder.layoutPosition}")
        when (item.itemType) {
            0 -> {
                bindTopWeather(holder)
            }

            1 -> {
                bindAdItem(holder, item)
            }

            2 -> {
                bindTimeWeather(holder)
            }

            3 -> {
                bindLineWeather(holder)
            }

            4 -> {
                bindFortyDayTrend(holder)
            }

            5 -> {
                bindLifeList(holder)
            }

            6 -> {
                bindSunMoon(holder)
            }
        }
    }

    /**
     * Casts the adapter context to WeatherActivity in weather mode and to MainActivity otherwise.
     * The cast throws ClassCastException if the context is not that activity, which every launcher
     * relies on.
     */
    private fun getHostActivity(): Context {
        return if (isWeatherMode()) {
            context as WeatherActivity
        } else {
            context as MainActivity
        }
    }

    /**
     * Opens the daily detail with the place extras plus the given bounds and sky text. The top row
     * passes today's values. Returns silently when no place is selected.
     */
    fun startWeatherDetailActivity(maxTemp: Int, minTemp: Int, skycon: String) {
        if (totalData?.selectPlace == null) return
        val selectPlace: MyAddressBean.ItemAddressBean = totalData!!.selectPlace!!
        val intent = Intent(context, WeatherDetailActivity::class.java)


        intent.putExtra("city", selectPlace.areaName)
        intent.putExtra("code", selectPlace.areaId)
        intent.putExtra("lat", selectPlace.lat)
        intent.putExtra("lon", selectPlace.lon)
        intent.putExtra("maxTemperature", maxTemp)
        intent.putExtra("minTemperature", minTemp)
        intent.putExtra("skycon", skycon)
        val activity = getHostActivity()
        activity.startActivity(intent)
    }
}
