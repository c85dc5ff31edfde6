package com.jallenia.calendar.ui.calendar.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cstscalendar.fish.R
import com.jallenia.calendar.base.AdBaseLazyFragment
import com.jallenia.calendar.databinding.FragmentFestivalSolarTermBinding
import com.jallenia.calendar.ui.calendar.viewmodel.FestivalAndSolarTermViewModel

/**
 * A page of one year's list (festivals, solar terms or holidays); the previous and next year are
 * a tap away.
 */
abstract class YearListFragment : AdBaseLazyFragment<FestivalAndSolarTermViewModel, FragmentFestivalSolarTermBinding>() {

    protected abstract val adapter: RecyclerView.Adapter<*>

    /** Asks the view model for the year's list. */
    protected abstract fun load(year: Int)

    override fun getLayoutId(): Int = R.layout.fragment_festival_solar_term

    override fun initView() {
        mDataBinding.rvList.layoutManager = LinearLayoutManager(requireContext())
        mDataBinding.rvList.adapter = adapter
        mDataBinding.tvPrevYear.setOnClickListener { show(mViewModel.year - 1) }
        mDataBinding.tvNextYear.setOnClickListener { show(mViewModel.year + 1) }
    }

    override fun lazyLoadData() {
        show(mViewModel.year)
    }

    private fun show(year: Int) {
        mDataBinding.tvYear.text = "${year}年"
        load(year)
    }

    /** After the adapter took the year's rows: the empty text shows when there are none. */
    protected fun rowsShown(empty: Boolean) {
        mDataBinding.tvEmpty.visibility = if (empty) View.VISIBLE else View.GONE
        mDataBinding.rvList.scrollToPosition(0)
    }
}
