/*
 * Shows the detail screen for one life index, such as umbrella or fishing advice, for a place
 * passed in by the caller. initVar copies the place, index type and temperature out of the intent,
 * and loadData hands the code, coordinates and type to the view model, so the extras must be read
 * before loadData runs. Each result the view model publishes is stored in lifeIndexDetail and
 * drawn by updateViews. A banner is shown only to non-members, and onResume records today's date
 * unless ReSplashHelper reports a re-splash.
 */
package com.jallenia.calendar.ui.weatherdetail

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.jallenia.ad.util.ReSplashHelper
import com.jallenia.base.config.ProjectConfig
import com.jallenia.base.data.bean.LifeIndexDetailBean
import com.jallenia.calendar.AdBaseActivity
import com.jallenia.calendar.databinding.ActivityLifeDetailBinding
import com.jallenia.calendar.ui.weatherdetail.adapter.LifeItemAdapter
import com.jallenia.calendar.ui.weatherdetail.viewmodel.LifeDetailViewModel
import com.cstscalendar.fish.R
import unnamed.AdBannerHelper
import unnamed.CalendarDates
import unnamed.TextConverter

class LifeDetailActivity : AdBaseActivity<LifeDetailViewModel, ActivityLifeDetailBinding>() {

    /**
     * Holds the latest bean from the view model; while it is null, updateViews draws nothing.
     */
    private var lifeIndexDetail: LifeIndexDetailBean? = null

    private var areaName: String = ""
    private var code: String = ""
    private var lon: String = ""
    private var lat: String = ""
    private var lifeIndexType: String = ""
    /**
     * Temperature text supplied by the caller and shown as it is, never taken from the bean.
     */
    private var tem: String = ""


    /**
     * A new adapter is built on each emission from that emission's index list.
     */
    private var adapter: LifeItemAdapter? = null

    override fun getLayoutId(): Int = R.layout.activity_life_detail

    override fun initDataObserver() {
        // Each emission replaces the stored bean and redraws every view, so a later load
        // overwrites what an earlier one drew.
        mViewModel.lifeIndexDetail().observe(this) {
            lifeIndexDetail = it
            updateViews()
        }
    }

    override fun initVar() {
        // A missing extra becomes an empty string.
        areaName = intent.getStringExtra("areaName") ?: ""
        code = intent.getStringExtra("code") ?: ""
        lon = intent.getStringExtra("lon") ?: ""
        lat = intent.getStringExtra("lat") ?: ""
        lifeIndexType = intent.getStringExtra("lifeIndexType") ?: ""
        tem = intent.getStringExtra("tem") ?: ""
    }

    override fun initView() {
        // Non-members see the banner; for members the container is GONE, so it takes no layout
        // space.
        if (ProjectConfig.config.isNotMember) {
            mDataBinding.flAdContainer.visibility = View.VISIBLE
            AdBannerHelper.showBanner(this, mDataBinding.flAdContainer)
        } else {
            mDataBinding.flAdContainer.visibility = View.GONE
        }

        mDataBinding.ivBack.setOnClickListener {
            finish()
        }
    }

    override fun loadData() {
        // Missing extras reach the view model as empty strings.
        mViewModel.loadLifeIndex(
            code = code, lon = lon, lat = lat, type = lifeIndexType
        )
    }

    @SuppressLint("SetTextI18n")
    private fun updateViews() {
        lifeIndexDetail?.let { bean ->
            mDataBinding.tvBrief.text = bean.brief
            mDataBinding.tvDetail.text = bean.detail
            mDataBinding.tvTitle.text = bean.title
            mDataBinding.tvTips.text = bean.tips

            mDataBinding.tvTemperature.text = tem
            // The y/t weather row is shown only when the flag is exactly 1; any other value hides
            // it.
            if (bean.showYtWeather == 1) {
                mDataBinding.llYtWeather.visibility = View.VISIBLE
                mDataBinding.tvYDes.text = bean.ySkyconDesc
                mDataBinding.tvYTemp.text = bean.yTemp
                mDataBinding.tvTDes.text = bean.tSkyconDesc
                mDataBinding.tvTTemp.text = bean.tTemp

                TextConverter.setSkyconIcon(mDataBinding.ivYDes, bean.ySkycon)

                TextConverter.setSkyconIcon(mDataBinding.ivTDes, bean.tSkycon)

            } else {
                mDataBinding.llYtWeather.visibility = View.GONE
            }

            adapter = LifeItemAdapter(R.layout.item_life, bean.indexList)

            // The column count follows the list size: 4 items give a 2x2 grid, 1 item gives a
            // single column, and any other count, including 0, 2 or 3, uses 3 columns.
            if (bean.indexList.size == 4) {
                mDataBinding.rvLifeIndex.layoutManager = GridLayoutManager(this@LifeDetailActivity, 2)
            } else if (bean.indexList.size == 1) {
                mDataBinding.rvLifeIndex.layoutManager = GridLayoutManager(this@LifeDetailActivity, 1)
            } else {
                mDataBinding.rvLifeIndex.layoutManager = GridLayoutManager(this@LifeDetailActivity, 3)
            }
            mDataBinding.rvLifeIndex.adapter = adapter

            // The icon comes from the type string in the intent, not from the bean; a type not
            // listed here leaves the icon as the layout set it.
            when (lifeIndexType) {
                "airing" -> {
                    mDataBinding.ivLifeIcon.setImageResource(R.drawable.icon_life_airing)
                }

                "umbrella" -> {
                    mDataBinding.ivLifeIcon.setImageResource(R.drawable.icon_life_umbrella)
                }

                "travel" -> {
                    mDataBinding.ivLifeIcon.setImageResource(R.drawable.icon_life_travel)
                }

                "fishing" -> {
                    mDataBinding.ivLifeIcon.setImageResource(R.drawable.icon_life_fishing)
                }

                "dressing" -> {
                    mDataBinding.ivLifeIcon.setImageResource(R.drawable.icon_life_dressing)
                }

                "uv" -> {
                    mDataBinding.ivLifeIcon.setImageResource(R.drawable.icon_life_uv)
                }

                "flu" -> {
                    mDataBinding.ivLifeIcon.setImageResource(R.drawable.icon_life_flu)
                }

                "morningSport" -> {
                    mDataBinding.ivLifeIcon.setImageResource(R.drawable.icon_life_morning_sport)
                }
            }

            // The caller's areaName takes priority, and the bean's city name is used only when
            // that extra was missing or empty.
            val cityName = if (areaName.isNotEmpty()) areaName else bean.cityName
            mDataBinding.tvCity.text = cityName
        }
    }

    override fun isAdEnabled(): Boolean = true

    override fun onResume() {
        super.onResume()
        // During a re-splash the last-resume date is left unchanged.
        if (ReSplashHelper.isReSplash()) return
        setLastResumeDate(CalendarDates.today())
    }
}
