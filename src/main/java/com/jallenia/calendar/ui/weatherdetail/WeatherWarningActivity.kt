/*
 * Lists the weather alerts for a place. loadData asks the view model using the code and
 * coordinates from the intent. The observer then fills the list and shows the empty text when
 * there are no alerts.
 */
package com.jallenia.calendar.ui.weatherdetail

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cstscalendar.fish.R
import com.jallenia.base.data.bean.WeatherAlertBean
import com.jallenia.calendar.AdBaseActivity
import com.jallenia.calendar.databinding.ActivityWeatherWarningBinding
import com.jallenia.calendar.ui.weatherdetail.viewmodel.WeatherWarningViewModel

/** The weather alerts of the city it is handed (city, code, lon, lat). */
class WeatherWarningActivity : AdBaseActivity<WeatherWarningViewModel, ActivityWeatherWarningBinding>() {

    /**
     * Each alert row shows only its title and description.
     */
    private val adapter = object : BaseQuickAdapter<WeatherAlertBean, BaseViewHolder>(R.layout.item_weather_warning) {
        override fun convert(holder: BaseViewHolder, item: WeatherAlertBean) {
            holder.setText(R.id.tv_title, item.title)
            holder.setText(R.id.tv_desc, item.description)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_weather_warning

    override fun initView() {
        mDataBinding.ivBack.setOnClickListener { finish() }
        mDataBinding.tvCity.text = intent.getStringExtra("city")
        mDataBinding.rvWarning.layoutManager = LinearLayoutManager(this)
        mDataBinding.rvWarning.adapter = adapter
    }

    override fun initDataObserver() {
        mViewModel.alerts().observe(this) {
            adapter.setList(it)
            // The list and the empty text are driven by the same value: an empty answer shows the
            // note, and a non-empty one hides it.
            mDataBinding.tvEmpty.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    override fun loadData() {
        // The int code is sent as a string, which becomes "0" without the extra; missing
        // coordinates are sent as empty strings.
        mViewModel.loadAlerts(intent.getIntExtra("code", 0).toString(), intent.getStringExtra("lon") ?: "", intent.getStringExtra("lat") ?: "")
    }
}
