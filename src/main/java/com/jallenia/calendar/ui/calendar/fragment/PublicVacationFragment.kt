package com.jallenia.calendar.ui.calendar.fragment

import androidx.fragment.app.Fragment
import com.jallenia.calendar.ui.calendar.adapter.PublicVacationAdapter

/**
 * The public festivals page (公众节日): the Gregorian and lunar festivals of a year, month by
 * month.
 */
class PublicVacationFragment : YearListFragment() {

    companion object {
        fun newInstance(): Fragment = PublicVacationFragment()
    }

    override val adapter = PublicVacationAdapter()

    override fun load(year: Int) = mViewModel.loadFestivals(year)

    override fun initDataObserver() {
        mViewModel.getFestivals().observe(viewLifecycleOwner) {
            adapter.setList(it)
            rowsShown(it.isEmpty())
        }
    }
}
