package com.jallenia.calendar.ui.calendar.fragment

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.cstscalendar.fish.R
import com.jallenia.calendar.base.AdBaseLazyFragment
import com.jallenia.calendar.databinding.FragmentFestivalSolarTermBinding
import com.jallenia.calendar.ui.calendar.adapter.PublicVacationAdapter
import com.jallenia.calendar.ui.calendar.viewmodel.FestivalAndSolarTermViewModel

/**
 * The public festivals page (公众节日): the Gregorian and lunar festivals of a year, month by
 * month; the previous and next year are a tap away.
 */
class PublicVacationFragment : AdBaseLazyFragment<FestivalAndSolarTermViewModel, FragmentFestivalSolarTermBinding>() {

    companion object {
        fun newInstance(): Fragment = PublicVacationFragment()
    }

    private val adapter = PublicVacationAdapter()

    override fun getLayoutId(): Int = R.layout.fragment_festival_solar_term

    override fun initView() {
        mDataBinding.rvList.layoutManager = LinearLayoutManager(requireContext())
        mDataBinding.rvList.adapter = adapter
        mDataBinding.tvPrevYear.setOnClickListener { load(mViewModel.year - 1) }
        mDataBinding.tvNextYear.setOnClickListener { load(mViewModel.year + 1) }
    }

    override fun initDataObserver() {
        mViewModel.getFestivals().observe(viewLifecycleOwner) {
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
        mViewModel.loadFestivals(year)
    }
}
