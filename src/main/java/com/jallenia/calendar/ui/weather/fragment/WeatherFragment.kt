/*
 * Shows the weather feed of the current city and decides when to locate the user. On the first
 * lazy load it either starts a location fix or loads the stored city at once. A fix is saved by
 * WeatherContainerViewModel, whose request flag then triggers loadCity. loadCity asks
 * WeatherViewModel for the feed, which arrives through its LiveData and fills the adapter. The
 * swipe spinner is started by loadCity and stopped by the feed observer.
 */
package com.jallenia.calendar.ui.weather.fragment

import android.content.Intent
import android.speech.tts.TextToSpeech
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.cstscalendar.fish.R
import com.jallenia.base.data.bean.HomeWeatherItemData
import com.jallenia.base.util.ToastUtil
import com.jallenia.calendar.base.AdBaseLazyFragment
import com.jallenia.calendar.databinding.FragmentWeatherBinding
import com.jallenia.calendar.ui.city.activity.EditCityActivity
import com.jallenia.calendar.ui.weather.adapter.HomeWeatherAdapter
import com.jallenia.calendar.ui.weather.viewmodel.WeatherContainerViewModel
import com.jallenia.calendar.ui.weather.viewmodel.WeatherViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.CityChangeEvent
import unnamed.CityLocationManager
import unnamed.LocationHelper

/**
 * The weather tab: the feed of the city shown (the chosen one, else the located one), located
 * when the tab first loads; pull to refresh and a city change load it again. The rain-notice row
 * reads the rain text aloud. A tap on the header opens the city list.
 */
class WeatherFragment : AdBaseLazyFragment<WeatherViewModel, FragmentWeatherBinding>() {
    /**
     * Scoped to this fragment, so its location flag belongs to this fragment alone.
     */
    private val containerViewModel by lazy { ViewModelProvider(this).get(WeatherContainerViewModel::class.java) }
    private lateinit var adapter: HomeWeatherAdapter
    private var speech: TextToSpeech? = null

    override fun getLayoutId(): Int = R.layout.fragment_weather

    override fun regEvent(): Boolean = true

    override fun initView() {
        adapter = HomeWeatherAdapter(childFragmentManager)
        adapter.setOnAudioPlayListener(object : HomeWeatherAdapter.OnAudioPlayListener {
            override fun onAudioPlay(imageView: ImageView?) {
                val text = mViewModel.getTotalWeatherData().value?.weatherHomeBean?.realtimeData?.skyconDescription ?: return
                // The speech engine is created on the first tap and reused afterwards; it is built
                // from the application context, not the screen.
                val tts = speech ?: TextToSpeech(requireContext().applicationContext) {}.also { speech = it }
                // QUEUE_FLUSH drops any speech still playing, so a repeated tap restarts the text
                // instead of queueing it.
                tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, "rain")
                imageView?.setImageResource(R.drawable.icon_sound_on)
            }
        })
        mDataBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        mDataBinding.recyclerView.adapter = adapter
        mDataBinding.swipeRefreshLayout.setOnRefreshListener { loadCity() }
        mDataBinding.linearLayout6.setOnClickListener { startActivity(Intent(requireContext(), EditCityActivity::class.java)) }
    }

    override fun initDataObserver() {
        // Both observers use viewLifecycleOwner, so they end with the view and are not doubled
        // when the view is rebuilt. A fresh observer also receives the last flag and reloads once.
        containerViewModel.getRequestLocation().observe(viewLifecycleOwner) { if (it) loadCity() }
        mViewModel.getTotalWeatherData().observe(viewLifecycleOwner) { data ->
            mDataBinding.swipeRefreshLayout.isRefreshing = false
            // Null means neither the server nor the cache had the feed; the spinner has already
            // stopped either way.
            if (data == null) {
                ToastUtil.showShort("天气加载失败，请下拉重试")
                return@observe
            }
            mDataBinding.linearLayout6.findViewById<TextView>(R.id.tv_city).text = data.selectPlace?.areaName
            adapter.setTotalData(data)
            // Each row gets its type and its index; for example, the second ad gets type 1 at
            // position 4.
            adapter.setList(ITEM_TYPES.mapIndexed { position, type -> HomeWeatherItemData(type, position) })
        }
    }

    override fun lazyLoadData() {
        // Locating runs only when locating is on and no area is set yet, that is, when the current
        // area id is 0. Otherwise the stored city loads directly.
        if (CityLocationManager.locationFlag && CityLocationManager.currentAreaId() == 0) {
            LocationHelper.startLocation(requireContext().applicationContext) { location ->
                if (location.errorCode == 0) {
                    // A good fix goes through the container view model, and the reload then comes
                    // through its request flag rather than a direct loadCity call.
                    containerViewModel.updateLocation(location.longitude.toString(), location.latitude.toString(), location.aoiName, location.adCode.toInt())
                } else {
                    loadCity()
                }
            }
        } else {
            loadCity()
        }
    }

    private fun loadCity() {
        val city = CityLocationManager.currentCity()
        // The spinner shows only when a request is actually sent.
        mDataBinding.swipeRefreshLayout.isRefreshing = city != null
        if (city == null) {
            ToastUtil.showShort("定位失败，请添加城市")
        } else {
            mViewModel.loadWeather(city)
        }
    }

    /**
     * Runs on the main thread, which the LiveData writes behind updateLocation require.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCityChange(event: CityChangeEvent) {
        val location = event.location
        if (location != null && location.errorCode == 0) {
            containerViewModel.updateLocation(location.longitude.toString(), location.latitude.toString(), location.aoiName, location.adCode.toInt())
        } else {
            loadCity()
        }
    }

    override fun onDestroy() {
        // Shutting down releases the speech engine's resources.
        speech?.shutdown()
        super.onDestroy()
    }

    companion object {
        /** The feed's rows: now, ad, line, days, ad, 40-day trend, life indices, ad, sun and moon. */
        private val ITEM_TYPES = listOf(0, 1, 2, 3, 1, 4, 5, 1, 6)
    }
}
