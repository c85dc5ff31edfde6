package com.jallenia.calendar.ui.calendar.fragment

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.cstscalendar.fish.R
import com.jallenia.calendar.base.AdBaseLazyFragment
import com.jallenia.calendar.databinding.FragmentFestivalSolarTermBinding
import com.jallenia.calendar.ui.calendar.adapter.HolidaysAdapter
import com.jallenia.calendar.ui.calendar.viewmodel.FestivalAndSolarTermViewModel

/**
 * The holidays page (节假日): the statutory holidays the state arranged for a year, from the
 * server, with their days off and the weekend days worked instead; the previous and next year are
 * a tap away.
 */
class HolidaysFragment : AdBaseLazyFragment<FestivalAndSolarTermViewModel, FragmentFestivalSolarTermBinding>() {

    companion object {
        fun newInstance(): Fragment = HolidaysFragment()
    }

    private val adapter = HolidaysAdapter()

    override fun getLayoutId(): Int = R.layout.fragment_festival_solar_term

    override fun initView() {
        mDataBinding.rvList.layoutManager = LinearLayoutManager(requireContext())
        mDataBinding.rvList.adapter = adapter
        mDataBinding.tvPrevYear.setOnClickListener { load(mViewModel.year - 1) }
        mDataBinding.tvNextYear.setOnClickListener { load(mViewModel.year + 1) }
    }

    override fun initDataObserver() {
        mViewModel.getHolidays().observe(viewLifecycleOwner) {
            adapter.year = it.year
            adapter.setList(it.list)
            mDataBinding.tvEmpty.text = "暂无${it.year}年放假安排"
            mDataBinding.tvEmpty.visibility = if (it.list.isEmpty()) View.VISIBLE else View.GONE
            mDataBinding.rvList.scrollToPosition(0)
        }
    }

    override fun lazyLoadData() {
        load(mViewModel.year)
    }

    private fun load(year: Int) {
        mDataBinding.tvYear.text = "${year}年"
        mViewModel.loadHolidays(year)
    }
}
