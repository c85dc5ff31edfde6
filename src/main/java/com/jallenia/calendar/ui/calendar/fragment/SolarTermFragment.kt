package com.jallenia.calendar.ui.calendar.fragment

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.cstscalendar.fish.R
import com.jallenia.calendar.base.AdBaseLazyFragment
import com.jallenia.calendar.databinding.FragmentFestivalSolarTermBinding
import com.jallenia.calendar.ui.calendar.adapter.SolarTermAdapter
import com.jallenia.calendar.ui.calendar.viewmodel.FestivalAndSolarTermViewModel

/**
 * The solar terms page (节气): the 24 solar terms of a year with their dates and the time each
 * begins; the previous and next year are a tap away.
 */
class SolarTermFragment : AdBaseLazyFragment<FestivalAndSolarTermViewModel, FragmentFestivalSolarTermBinding>() {

    companion object {
        fun newInstance(): Fragment = SolarTermFragment()
    }

    private val adapter = SolarTermAdapter()

    override fun getLayoutId(): Int = R.layout.fragment_festival_solar_term

    override fun initView() {
        mDataBinding.rvList.layoutManager = LinearLayoutManager(requireContext())
        mDataBinding.rvList.adapter = adapter
        mDataBinding.tvPrevYear.setOnClickListener { load(mViewModel.year - 1) }
        mDataBinding.tvNextYear.setOnClickListener { load(mViewModel.year + 1) }
    }

    override fun initDataObserver() {
        mViewModel.getSolarTerms().observe(viewLifecycleOwner) {
            adapter.setList(it)
            mDataBinding.tvEmpty.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
            mDataBinding.rvList.scrollToPosition(0)
        }
    }

    override fun lazyLoadData() {
        load(mViewModel.year)
    }

    private fun load(year: Int) {
        mDataBinding.tvYear.text = "${year}年"
        mViewModel.loadSolarTerms(year)
    }
}
