package com.jallenia.calendar.ui.calendar.fragment

import androidx.fragment.app.Fragment
import com.jallenia.calendar.ui.calendar.adapter.SolarTermAdapter

/**
 * The solar terms page (节气): the 24 solar terms of a year with their dates and the time each
 * begins.
 */
class SolarTermFragment : YearListFragment() {

    companion object {
        fun newInstance(): Fragment = SolarTermFragment()
    }

    override val adapter = SolarTermAdapter()

    override fun load(year: Int) = mViewModel.loadSolarTerms(year)

    override fun initDataObserver() {
        mViewModel.getSolarTerms().observe(viewLifecycleOwner) {
            adapter.setList(it)
            rowsShown(it.isEmpty())
        }
    }
}
