/*
 * Loads the top-level places with loadCitiesByParent("") and shows them in a four-column grid.
 * Tapping one starts NormalCityActivity with that Place and the Type this screen received, which
 * defaults to 0 when none was passed.
 */
package com.jallenia.calendar.ui.my.activity

import android.content.Intent
import android.graphics.Color
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.cstscalendar.fish.R
import com.jallenia.calendar.AdBaseActivity
import com.jallenia.calendar.databinding.ActivityChooseCityBinding
import com.jallenia.calendar.ui.my.adapter.ChooseCityChildAdapter
import com.jallenia.calendar.ui.my.viewmodel.CityViewModel
import com.jallenia.calendar.view.decoration.GridDividerItemDecoration
import unnamed.ResourceUtil

/**
 * The provinces, the first level of the city choice. A tap lists the province's cities in
 * NormalCityActivity; "Type" (0 birthplace, 1 home city) travels along.
 */
class ChooseCityActivity : AdBaseActivity<CityViewModel, ActivityChooseCityBinding>() {

    private val adapter by lazy { ChooseCityChildAdapter() }

    override fun getLayoutId() = R.layout.activity_choose_city

    override fun getStatusBarView() = mDataBinding.vStatusBar

    override fun isStatusBarFitted() = true

    override fun initView() {
        mDataBinding.apply {
            ivBack.setOnClickListener { onBackPressed() }
            // A staggered grid of 4 columns; the decoration adds gaps of 14dp and 18dp between
            // cells, drawn transparent.
            rvCity.layoutManager = StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL)
            rvCity.addItemDecoration(GridDividerItemDecoration(ResourceUtil.dp(14), ResourceUtil.dp(18), Color.TRANSPARENT))
            rvCity.adapter = adapter
        }
        adapter.setOnItemClickListener { _, _, position ->
            val place = adapter.data.getOrNull(position) ?: return@setOnItemClickListener
            startActivity(
                Intent(this, NormalCityActivity::class.java)
                    .putExtra("Type", intent.getIntExtra("Type", 0))
                    .putExtra("Place", place)
            )
        }
    }

    override fun initDataObserver() {
        mViewModel.cityList().observe(this) {
            // setList replaces the whole grid on every emission.
            adapter.setList(it)
        }
    }

    override fun loadData() {
        super.loadData()
        // An empty parent asks for the first level.
        mViewModel.loadCitiesByParent("")
    }
}
