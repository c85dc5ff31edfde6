/*
 * Shows a daily clock-in screen for an early-sleep and early-rise routine. It has today's date,
 * lunar date and weekday, plus a card whose title, icon and button follow the ClockInInfoBean from
 * the view model. Each onResume asks the view model to reload, and each bean that arrives is
 * stored in clockInInfo and drawn by updateClockInView. When access is not 1, a java.util.Timer
 * counts the bean's timeSlot down once a second on the UI thread and reloads when it passes zero.
 * A click clocks in directly when on time, or after an ad for a make-up, and timers are cancelled
 * on destroy.
 */
package com.jallenia.calendar.ui.calendar.activity

import android.annotation.SuppressLint
import android.view.View
import com.jallenia.base.config.ProjectConfig
import com.jallenia.base.data.bean.ClockInInfoBean
import com.jallenia.calendar.AdBaseActivity
import com.jallenia.calendar.databinding.ActivityClockInBinding
import com.jallenia.calendar.ui.calendar.viewmodel.ClockInViewModel
import java.util.Calendar
import java.util.Timer
import java.util.TimerTask
import unnamed.AdBannerHelper
import unnamed.CalendarDates
import unnamed.LunarDate
import unnamed.WeekNames
import unnamed.clearDrawable
import unnamed.setDrawableLeft
import unnamed.setOnClick

class ClockInActivity : AdBaseActivity<ClockInViewModel, ActivityClockInBinding>() {


    /**
     * Latest bean from the view model; null until the first load arrives, and the button click
     * does nothing while it is null.
     */
    private var clockInInfo: ClockInInfoBean? = null
    /**
     * Countdown timer and its task; at most one pair is live, because the only place that
     * schedules a countdown calls cancelTimers first.
     */
    private var clockInTimer: Timer? = null
    private var clockInTask: TimerTask? = null

    override fun getLayoutId() = com.cstscalendar.fish.R.layout.activity_clock_in

    override fun initDataObserver() {
        mViewModel.clockInInfoLiveData().observe(this) { clockInBean ->
            clockInInfo = clockInBean
            updateClockInView()
        }
    }

    override fun initView() {
        mDataBinding.tvDay.text = CalendarDates.dayOfMonth().toString()

        val now = Calendar.getInstance()
        val lunarDate = LunarDate.fromDate(now.time)
        mDataBinding.tvLunarDate.text = "农历${lunarDate.monthInChinese()}月${lunarDate.dayInChinese()}"
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 gives a 0-based
        // index, e.g. Sunday becomes 0.
        mDataBinding.tvWeek.text = WeekNames.weekName(now[Calendar.DAY_OF_WEEK] - 1)
        initListener()
    }

    private fun loadClockInInfo() {
        mViewModel.loadClockInInfo()
    }

    override fun onDestroy() {
        super.onDestroy()
        cancelTimers()
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume, not only at creation, keeps access and the countdown current
        // whenever the screen comes back into view.
        loadClockInInfo()
    }

    @SuppressLint("SetTextI18n")
    private fun updateClockInView() {
        // Nothing is drawn until a bean has been loaded; after that the card is made visible and
        // its texts are set again from the bean.
        clockInInfo?.let { clockInInfo ->
            mDataBinding.clockInLayout.visibility = View.VISIBLE

            // 1、当前是 2 早睡 ， 就是 20:00 - 23:00 点
            // 2、当前是 1 早起 ， 就是 6:00 - 9:00 点
            when(clockInInfo.nextClockInType) {
                // isOvertime 0 selects the on-time window and any other value the make-up window;
                // a nextClockInType other than 1 or 2 leaves title, subtitle and icon as they
                // were.
                2 -> {
                    if (clockInInfo.isOvertime == 0) {
                        mDataBinding.tvTitle.text = "早睡打卡"
                        mDataBinding.tvSubtitle.text = "早睡打卡 20:00-23:00"
                    } else {
                        mDataBinding.tvTitle.text = "早睡补卡"
                        mDataBinding.tvSubtitle.text = "早睡补卡 23:00-06:00"
                    }
                    mDataBinding.ivIcon.setImageResource(com.cstscalendar.fish.R.drawable.img_clockin_night)
                }
                1 -> {
                    if (clockInInfo.isOvertime == 0) {
                        mDataBinding.tvTitle.text = "早起打卡"
                        mDataBinding.tvSubtitle.text = "早起打卡 06:00-09:00"
                    } else {
                        mDataBinding.tvTitle.text = "早起补卡"
                        mDataBinding.tvSubtitle.text = "早起补卡 09:00-20:00"
                    }
                    mDataBinding.ivIcon.setImageResource(com.cstscalendar.fish.R.drawable.img_clockin_morning)
                }
            }
            // access 1 means a clock-in is allowed now and the button shows the action; any other
            // value turns the button label into a countdown.
            when(clockInInfo.access) {
                // 可以打卡调整
                1 -> {
                    // A countdown still running would write over this label, so it stops here.
                    cancelTimers()
                    // 如果是准点打卡提供打卡，非准点广告
                    if (clockInInfo.isOvertime == 0) {
                        mDataBinding.tvButtonDes.text = "打卡"
                        mDataBinding.tvButtonDes.setDrawableLeft(com.cstscalendar.fish.R.drawable.ic_clock_calendar)
                    } else {
                        // A make-up clock-in goes through an ad on click, so the ad icon is shown
                        // when the config allows it; otherwise any earlier icon is cleared.
                        mDataBinding.tvButtonDes.text = "补卡"
                        if (ProjectConfig.config.isShowAdIcon()) {
                            mDataBinding.tvButtonDes.setDrawableLeft(com.cstscalendar.fish.R.drawable.ic_clock_ad)
                        } else {
                            mDataBinding.tvButtonDes.clearDrawable()
                        }
                    }
                }
                // 倒计时到下一次打卡
                else -> {
                    // 清理旧定时器防止重复
                    cancelTimers()
                    // The task runs on the Timer's background thread and captures this bean (the
                    // let parameter), so decrementing timeSlot also changes the object held in
                    // clockInInfo.
                    val task = object : TimerTask(){
                        private fun updateCountdownDisplay(bean: ClockInInfoBean, activity: ClockInActivity){
                            // currentClockInType 2 counts down to the early-rise window; any other
                            // value counts down to the early-sleep window.
                            if (bean.currentClockInType == 2) {
                                activity.mDataBinding.tvButtonDes.text =
                                    "距离早起打卡 ${activity.formatTime(bean.timeSlot)}"
                            } else {
                                activity.mDataBinding.tvButtonDes.text =
                                    "距离早睡打卡 ${activity.formatTime(bean.timeSlot)}"
                            }
                            // The decrement comes after display, so a timeSlot of 3 shows
                            // 00:00:03, 00:00:02, 00:00:01 and 00:00:00, then drops to -1, which
                            // stops the timer and reloads fresh info.
                            bean.timeSlot --
                            if (bean.timeSlot < 0){
                                activity.cancelTimers() // 注意取消定时器
                                activity.loadClockInInfo()
                            }
                        }

                        override fun run() {
                            //在定时器线程中需要将改变UI的任务推入UI主线程执行
                            mDataBinding.tvButtonDes.post {
                                updateCountdownDisplay(clockInInfo, this@ClockInActivity)
                            }
                        }

                    }

                    clockInTask = task
                    clockInTimer = Timer().apply {
                        // The first tick fires at once (delay 0), then every 1000 ms, so the label
                        // shows a value without waiting a second.
                        schedule(task, 0, 1000)
                    }
                }
            }
        }
    }

    /**
     * 取消定时器和任务
     */
    private fun cancelTimers() {
        // Cancels both the task and the timer so no further ticks are scheduled, then drops the
        // references; calling it again with nothing scheduled does nothing.
        clockInTask?.cancel()
        clockInTimer?.cancel()
        clockInTask = null
        clockInTimer = null
    }

    /**
     * 将秒数格式化为HH:mm:ss格式
     */
    private fun formatTime(seconds: Int): String {
        // 将秒数转换为时分秒
        val hours = (seconds / 3600).toString()
        // Hours are not wrapped at 24, and each part is padded to two digits, e.g. 3725 seconds
        // gives 1, 2 and 5, formatted as 01:02:05.
        val minutes = (seconds / 60 % 60).toString()
        val remainingSeconds = (seconds % 60).toString()
        return (if (hours.length == 1) "0" + hours else hours) + ":" +
                (if (minutes.length == 1) "0" + minutes else minutes) + ":" +
                (if (remainingSeconds.length == 1) "0" + remainingSeconds else remainingSeconds)
    }

    private fun initListener() {

        mDataBinding.ivBack.setOnClick {
            finish()
        }

        mDataBinding.rlButton.setOnClick {
            // Clicks before the first load arrives are ignored.
            val clockInInfo = clockInInfo ?: return@setOnClick
            // 准点操作
            // 1、如果用户是准点打卡， 操作打卡

            if (clockInInfo.isOvertime == 0) {
                // 当前是否可以打卡
                if (clockInInfo.access == 1) {
                    // An on-time clock-in needs access 1; with any other access the click does
                    // nothing while the countdown runs.
                    mViewModel.clockIn()
                }
            } else if (clockInInfo.access == 1) {
                // 补签的情况，先看广告
                AdBannerHelper.showAd(this@ClockInActivity, false) {
                    // The ad callback checks access again on the bean captured at click time
                    // before clocking in.
                    if (clockInInfo.access == 1) {
                        mViewModel.clockIn()
                    }
                }
            }
        }

    }
}
