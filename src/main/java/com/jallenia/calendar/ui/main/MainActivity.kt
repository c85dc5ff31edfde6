/*
 * Builds the four pages and the four tab views in the same order, so a tab's index is its page's
 * index. Tab clicks and MainTabEvent both go through selectTab(). The pager's page callback is the
 * one place that marks the selected tab and posts PageSelectEvent.
 */
package com.jallenia.calendar.ui.main

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.cstscalendar.fish.R
import com.jallenia.base.base.BaseViewModel
import com.jallenia.calendar.AdBaseActivity
import com.jallenia.calendar.databinding.ActivityMainBinding
import com.jallenia.calendar.ui.calendar.fragment.CalendarFragment
import com.jallenia.calendar.ui.date.ImportantDateFragment
import com.jallenia.calendar.ui.my.fragment.MyFragment
import com.jallenia.calendar.ui.weather.adapter.HomeFragmentPageAdapter
import com.jallenia.calendar.ui.weather.fragment.WeatherFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.MainTabEvent
import unnamed.PageSelectEvent

/**
 * The start screen: the tab pages in a ViewPager2 and the tab bar under them. Showing a page
 * posts PageSelectEvent with its index.
 */
class MainActivity : AdBaseActivity<BaseViewModel<*>, ActivityMainBinding>() {

    /**
     * The order must match the pages in initView(): calendar, tools, weather, my.
     */
    private val tabs by lazy {
        with(mDataBinding) { listOf(tabCalendar, tabTools, tabWeather, tabMy) }
    }

    override fun getLayoutId(): Int = R.layout.activity_main

    override fun regEvent(): Boolean = true

    override fun initView() {
        val pages = mutableListOf<Fragment>(CalendarFragment.newInstance(), ImportantDateFragment(), WeatherFragment(), MyFragment.newInstance())
        val pageAdapter = HomeFragmentPageAdapter(supportFragmentManager, lifecycle, mutableListOf())
        pageAdapter.setFragments(pages)
        mDataBinding.viewPager.apply {
            adapter = pageAdapter
            // Swiping is off, so pages change only through selectTab().
            isUserInputEnabled = false
            // With the limit at the page count, all four pages stay alive off screen and switching
            // tabs does not rebuild them.
            offscreenPageLimit = tabs.size
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    tabs.forEachIndexed { index, tab -> tab.isSelected = index == position }
                    EventBus.getDefault().post(PageSelectEvent(position))
                }
            })
        }
        tabs.forEachIndexed { index, tab -> tab.setOnClickListener { selectTab(index) } }
        // Marks the first tab at start, matching the pager's initial page 0.
        tabs[0].isSelected = true
    }

    fun selectTab(index: Int) {
        // Passing false jumps straight to the page without scrolling past the ones between.
        mDataBinding.viewPager.setCurrentItem(index, false)
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread whichever thread posted it, which the
     * pager change needs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMainTabEvent(event: MainTabEvent) {
        selectTab(event.tab)
    }
}
