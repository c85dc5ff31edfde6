package com.jallenia.calendar.ui.calendar.fragment

import androidx.fragment.app.Fragment
import com.jallenia.calendar.ui.calendar.adapter.HolidaysAdapter

/**
 * The holidays page (节假日): the statutory holidays the state arranged for a year, from the
 * server, with their days off and the weekend days worked instead.
 */
class HolidaysFragment : YearListFragment() {

    companion object {
        fun newInstance(): Fragment = HolidaysFragment()
    }

    override val adapter = HolidaysAdapter()

    override fun load(year: Int) = mViewModel.loadHolidays(year)

    override fun initDataObserver() {
        mViewModel.getHolidays().observe(viewLifecycleOwner) {
            adapter.year = it.year
            adapter.setList(it.list)
            mDataBinding.tvEmpty.text = "暂无${it.year}年放假安排"
            rowsShown(it.list.isEmpty())
        }
    }
}
