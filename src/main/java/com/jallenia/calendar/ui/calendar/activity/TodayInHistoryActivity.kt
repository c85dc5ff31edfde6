/*
 * Shows "today in history" entries for one month and day, starting either from today or from a
 * date passed in the intent. initVar turns that date into a day offset from today, and loadData
 * then either resets to today or shifts by that offset. Every date change (picker confirm,
 * previous/next buttons, shiftDay, resetToToday) edits the shared selectedDate, relabels tvDate,
 * sets the back-to-today button's visibility and asks the view model for that month and day. The
 * LiveData observer then replaces the list. The year is used only to decide whether the
 * back-to-today button shows, and is never sent to the view model.
 */
package com.jallenia.calendar.ui.calendar.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.jallenia.base.util.TimeUtil
import com.jallenia.calendar.AdBaseActivity
import com.jallenia.calendar.databinding.ActivityTodayInHistoryBinding
import com.jallenia.calendar.ui.almanac.adapter.TodayInHistoryAdapter
import com.jallenia.calendar.ui.almanac.viewmodel.AlmannacHomeViewModel
import com.cstscalendar.fish.R
import java.util.Calendar
import java.util.Date
import unnamed.CalendarDates
import unnamed.StatisticsHelper
import unnamed.TimePickerBuilder
import unnamed.TimePickerView

class TodayInHistoryActivity : AdBaseActivity<AlmannacHomeViewModel,ActivityTodayInHistoryBinding>() {

    // 日期选择滚轮
    lateinit var mPicker: TimePickerView
    /**
     * Signed number of days from today to the intent's date. It stays 0 when they match, and
     * loadData passes it to shiftDay.
     */
    private var dayOffset = 0
    // 适配器
    lateinit var mTodayInHistoryAdapter: TodayInHistoryAdapter
    // 当前选择日期的Calendar实例（可修改）
    private val selectedDate: Calendar = Calendar.getInstance()
    // 今天的Calendar实例方便比较只赋值一次
    private val today: Calendar = Calendar.getInstance()
    /**
     * Cleared by initVar when the intent's date is not today, which makes loadData call shiftDay
     * instead of resetToToday.
     */
    private var showToday = true
    // 公共样式使用
    override fun getStatusBarView(): View = mDataBinding.vStatusBar

    override fun getLayoutId(): Int = R.layout.activity_today_in_history

    override fun isAdBannerShown(): Boolean {
        return true
    }

    override fun isAdEnabled(): Boolean {
        return false
    }
    override fun initDataObserver() {
        // Each emission replaces the whole list and scrolls back to the first item, so a new
        // date's entries start at the top.
        mViewModel.getTodayInHistoryLiveData().observe(this) { value ->
            mTodayInHistoryAdapter.setList(value)
            mDataBinding.rvHistory.scrollToPosition(0)
        }
    }
    override fun initVar() {
        // Both timestamps are parsed with the same "yyyy-MM-dd" pattern, so a missing extra yields
        // a difference of 0 and keeps showToday true.
        val currDayString = CalendarDates.getCurrentDayString()
        // 当前时间戳（秒）
        val currentSec = TimeUtil.string2Millis(currDayString, "yyyy-MM-dd") / 1000

        // 获取传递的日期
        val dateStr = intent.getStringExtra("calendarSelectDate") ?: currDayString

        // 目标时间戳（秒）
        val targetSec = TimeUtil.string2Millis(dateStr, "yyyy-MM-dd") / 1000

        // 相差天数（负数表示前后）
        val daysDiff = ((targetSec - currentSec) / 86400).toInt()

        // Example: a date three days before today gives a difference of -259200 seconds, which
        // divided by 86400 is -3, so dayOffset becomes -3.
        if (daysDiff != 0) {
            showToday = false
            dayOffset = daysDiff
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        StatisticsHelper.onEvent("today_history_activity")
        mDataBinding.rvHistory.layoutManager = LinearLayoutManager(this)
        // The adapter starts with no data, and its list is filled only by the observer in
        // initDataObserver.
        mTodayInHistoryAdapter = TodayInHistoryAdapter(R.layout.history_item, null)
        mDataBinding.rvHistory.adapter = mTodayInHistoryAdapter

        // Runs when a date is confirmed in the picker. It copies the picked Date into selectedDate
        // and repeats the label, button and request steps that prevDay and nextDay do.
        mPicker = TimePickerBuilder(this ){ date: Date?, _: View? ->
            selectedDate.setTime(date)
            val month = selectedDate.get(Calendar.MONTH) + 1
            val dayOfMonth = selectedDate.get(Calendar.DAY_OF_MONTH)
            val year = selectedDate.get(Calendar.YEAR)

            val currentMonth = today.get(Calendar.MONTH) + 1
            val currentDay = today.get(Calendar.DAY_OF_MONTH)
            val currentYear = today.get(Calendar.YEAR)

            // All three fields must match, so the same month and day in another year still shows
            // the back-to-today button.
            if(month ==currentMonth && dayOfMonth ==currentDay&&year==currentYear){
                mDataBinding.btnBackToday.visibility = View.INVISIBLE
            }else{
                mDataBinding.btnBackToday.visibility = View.VISIBLE
            }

            mDataBinding.tvDate.text = "$month"+"月"+"$dayOfMonth"+"日"
            mViewModel.requestTodayInHistory(
                (selectedDate.get(Calendar.MONTH) + 1).toString(),
                selectedDate.get(Calendar.DAY_OF_MONTH).toString()
            )
        }
            .setType(booleanArrayOf(false, true, true, false, false, false))
            .setTextColorCenter(Color.parseColor("#333333"))
            .setTextColorOut(Color.parseColor("#999999"))
            .setContentTextSize(22)
            .setHighlightColor(Color.parseColor("#CF3D41"))
            .setSecondaryColor(Color.parseColor("#999999"))
            .setItemsVisibleCount(5)
            .setLineSpacingMultiplier(3f)
            .setDate(selectedDate)
            .setClickListener { view: View? -> }
            .build()

        val currentMonth = today.get(Calendar.MONTH) + 1
        val currentDay = today.get(Calendar.DAY_OF_MONTH)
        // Initial label for today. loadData overwrites it when the activity opens on a passed-in
        // date.
        mDataBinding.tvDate.text = "$currentMonth" + "月" + "$currentDay" + "日"
        mDataBinding.tvDate.setOnClickListener { mPicker.show() }
        mDataBinding.btnPrevDay.setOnClickListener {
            prevDay()
        }
        mDataBinding.btnNextDay.setOnClickListener {
            nextDay()
        }
        mDataBinding.btnBackToday.setOnClickListener {
            resetToToday()
        }
        mDataBinding.btnBack.setOnClickListener { finish() }
    }

    @SuppressLint("SetTextI18n")
    fun prevDay() {
        // Calendar.add carries across month and year boundaries, so one day back from the 1st
        // lands on the last day of the previous month.
        selectedDate.add(Calendar.DAY_OF_MONTH, -1)
        val month = selectedDate.get(Calendar.MONTH) + 1
        val dayOfMonth = selectedDate.get(Calendar.DAY_OF_MONTH)
        val year = selectedDate.get(Calendar.YEAR)

        val currentMonth = today.get(Calendar.MONTH) + 1
        val currentDay = today.get(Calendar.DAY_OF_MONTH)
        val currentYear = today.get(Calendar.YEAR)

        if (month == currentMonth && dayOfMonth == currentDay && year == currentYear) {
            // 当前选中日期与今天是同一天，隐藏回到今天的入口
            mDataBinding.btnBackToday.visibility = View.INVISIBLE
        } else {
            // 日期不同，显示回到今天的入口
            mDataBinding.btnBackToday.visibility = View.VISIBLE
        }

        mDataBinding.tvDate.text = "$month" + "月" + "$dayOfMonth" + "日"
        mViewModel.requestTodayInHistory(month.toString(), dayOfMonth.toString())
        // Keeps the picker's wheels on the current selection, so opening it after button presses
        // starts from the shown date.
        mPicker.setDate(selectedDate)
    }

    @SuppressLint("SetTextI18n")
    fun nextDay() {
        selectedDate.add(Calendar.DAY_OF_MONTH, 1)
        val month = selectedDate.get(Calendar.MONTH) + 1
        val dayOfMonth = selectedDate.get(Calendar.DAY_OF_MONTH)
        val year = selectedDate.get(Calendar.YEAR)

        val currentMonth = today.get(Calendar.MONTH) + 1
        val currentDay = today.get(Calendar.DAY_OF_MONTH)
        val currentYear = today.get(Calendar.YEAR)

        if (month == currentMonth && dayOfMonth == currentDay && year == currentYear) {
            // 当前选中日期与今天是同一天，隐藏回到今天的入口
            mDataBinding.btnBackToday.visibility = View.INVISIBLE
        } else {
            // 日期不同，显示回到今天的入口
            mDataBinding.btnBackToday.visibility = View.VISIBLE
        }

        mDataBinding.tvDate.text = "$month" + "月" + "$dayOfMonth" + "日"
        mViewModel.requestTodayInHistory(month.toString(), dayOfMonth.toString())
        mPicker.setDate(selectedDate)
    }

    @SuppressLint("SetTextI18n")
    fun shiftDay(days: Int) {
        // Same steps as prevDay and nextDay, but with an arbitrary signed step. loadData uses it
        // to move from today to the intent's date; a step of 0 would only refresh the current day.
        selectedDate.add(Calendar.DAY_OF_MONTH, days)
        val month = selectedDate.get(Calendar.MONTH) + 1
        val dayOfMonth = selectedDate.get(Calendar.DAY_OF_MONTH)
        val year = selectedDate.get(Calendar.YEAR)

        val currentMonth = today.get(Calendar.MONTH) + 1
        val currentDay = today.get(Calendar.DAY_OF_MONTH)
        val currentYear = today.get(Calendar.YEAR)

        if (month == currentMonth && dayOfMonth == currentDay && year == currentYear) {
            // 当前选中日期与今天是同一天，隐藏回到今天的入口
            mDataBinding.btnBackToday.visibility = View.INVISIBLE
        } else {
            // 日期不同，显示回到今天的入口
            mDataBinding.btnBackToday.visibility = View.VISIBLE
        }

        mDataBinding.tvDate.text = "$month" + "月" + "$dayOfMonth" + "日"
        mViewModel.requestTodayInHistory(month.toString(), dayOfMonth.toString())
        mPicker.setDate(selectedDate)
    }

    /**
     * 重置为今天
     */
    @SuppressLint("SetTextI18n")
    fun resetToToday() {
        // selectedDate.time = today.time copies the instant rather than sharing the Calendar, so
        // later add calls on selectedDate leave today unchanged.
        val currentMonth = today.get(Calendar.MONTH) + 1
        val currentDay = today.get(Calendar.DAY_OF_MONTH)

        // 重置选中日期为今天
        selectedDate.time = today.time
        mDataBinding.tvDate.text = "$currentMonth" + "月" + "$currentDay" + "日"
        // 隐藏重置按钮
        mDataBinding.btnBackToday.visibility = View.INVISIBLE
        // 更新数据
        mViewModel.requestTodayInHistory(
            currentMonth.toString(),
            currentDay.toString()
        )
        // mPicker must already be built, so this and shiftDay rely on initView having run before
        // loadData.
        mPicker.setDate(selectedDate)
    }


    override fun loadData() {
        // Depends on showToday and dayOffset having been set by initVar before this runs.
        if(showToday){
            resetToToday()
        }else{
            shiftDay(dayOffset)
        }
    }

}
