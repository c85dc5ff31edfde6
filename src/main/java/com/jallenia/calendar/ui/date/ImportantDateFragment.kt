/*
 * Backs a date-tools screen with three independent sections: the span between two picked dates, a
 * date moved forward or back by a typed number of days, and a solar/lunar reading of one date.
 * Each section keeps its own Calendar field, which starts at the current time. That field is
 * passed to showDatePicker as the initial selection, then overwritten in place by the picker
 * callback before the section's label is refreshed. Result buttons read those Calendars when they
 * are pressed; the interval button goes through computeDateInterval, which reports several counts,
 * but only the day count is shown. initView wires up the sections, lazyLoadData fills the two ad
 * slots, and onAdSwitchEvent later shows or clears them.
 */
package com.jallenia.calendar.ui.date

import android.graphics.Color
import android.text.InputType
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.extension.setGone
import com.jallenia.base.extension.setVisibility
import com.jallenia.base.util.LogUtil
import com.jallenia.base.util.ToastUtil
import com.jallenia.calendar.base.AdBaseLazyFragment
import com.jallenia.calendar.databinding.FragmentImportantDateBinding
import com.cstscalendar.fish.R
import com.gyf.immersionbar.ImmersionBar
import com.nlf.calendar.Solar
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdSwitchEvent
import unnamed.LunarDate
import unnamed.LunarTextUtil
import unnamed.ResourceUtil
import unnamed.TimePickerBuilder
import unnamed.TimePickerView
import unnamed.WeekNames
import unnamed.appendNormalText
import unnamed.appendStyledText
import unnamed.buildSpannableText

class ImportantDateFragment : AdBaseLazyFragment<BaseViewModel<*>, FragmentImportantDateBinding>() {
    override fun regEvent() = true

    /**
     * Holds the most recently built picker. Each showDatePicker call replaces it, and the close,
     * confirm and cancel listeners read this field when they are clicked, not when they are
     * created, so they act on whichever picker is current.
     */
    private var pickerView: TimePickerView? = null

    /**
     * Each of the four Calendars starts at the moment the fragment is created and is changed only
     * by its own section's picker callback.
     */
    private val intervalStartDate = Calendar.getInstance()
    private val intervalEndDate = Calendar.getInstance()
    private val calculationDate = Calendar.getInstance()
    private val transformDate = Calendar.getInstance()

    // 使用SimpleDateFormat的缓存实例
    private val dateFormat = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
    /**
     * Used for the result lines; the slash format above is used for the picker-driven labels.
     */
    private val chineseDateFormat = SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault())

    // 通用日期选择器方法
    private fun showDatePicker(
        selectedDate: Calendar,
        minDate: Calendar?,
        maxDate: Calendar?,
        isLunar: Boolean = false,
        onSelect: (Date) -> Unit
    ) {
        // 设置默认最小和最大日期
        val min = minDate ?: Calendar.getInstance().apply {
            set(1900, 0, 1, 0, 0, 0)
        }

        // No caller passes bounds, so the selectable range is always from 1900-01-01 00:00:00 to
        // 2100-12-31 23:59:59; Calendar months are zero-based, hence 0 and 11.
        val max = maxDate ?: Calendar.getInstance().apply {
            set(2100, 11, 31, 23, 59, 59)
        }
        // Assigned inside the layout callback and read by the change listener; it stays null until
        // the custom layout is inflated, which is why both writes use ?.
        var nlTv: TextView? = null
        // The builder's callback only forwards the chosen Date; the confirm button below reaches
        // it through returnData.
        val builder =
            TimePickerBuilder(requireContext()) { date, _ ->
                onSelect(date)
            }
                .setType(booleanArrayOf(true, true, true, false, false, false))
                .isCyclic(false)
                .setDate(selectedDate)
                .setContentTextSize(20)
                .setLineSpacingMultiplier(3f)
                .setTextColorCenter(resources.getColor(R.color.calender_fragment_picker_center_text_color))
                .setTextColorOut(resources.getColor(R.color.calender_fragment_picker_out_text_color))
                .setRangDate(min, max)
                .setLayoutRes(R.layout.pickerview_custom_lunar) { v ->
                    val tvSubmit = v.findViewById<TextView>(R.id.tv_confirm)
                    // The cancel view's id comes from a different module's R class than the other
                    // ids in this layout.
                    val tvCancel = v.findViewById<TextView>(com.jallenia.ad.R.id.tv_cancel)
                    val vTemp = v.findViewById<View>(R.id.v_temp)
                    nlTv = v.findViewById<TextView>(R.id.current_nl_tv)
                    val llSpinner = v.findViewById<View>(R.id.ll_spinner)
                    // The spinner row is hidden for every picker that this method opens.
                    llSpinner.setGone()

                    v.findViewById<ImageView>(com.jallenia.base.R.id.iv_close).setOnClickListener {
                        pickerView?.dismiss()
                    }

                    // Collapses the v_temp spacer by setting its height to 0 in place, then
                    // reassigns the params so the view picks up the change.
                    val layoutParams = vTemp.layoutParams
                    layoutParams.height = 0
                    vTemp.layoutParams = layoutParams

                    tvCancel.text = "取消"

                    // returnData runs before dismiss so that the selection is delivered, and the
                    // section's Calendar and label updated, before the dialog closes.
                    tvSubmit.setOnClickListener {
                        pickerView?.returnData()
                        pickerView?.dismiss()
                    }
                    tvCancel.setOnClickListener {
                        pickerView?.dismiss()
                    }
                    // Fills the lunar label once from the initial selection; after that the change
                    // listener keeps it in step.
                    val lunarDate = LunarDate(selectedDate.time)
                    // month() and day() are reduced by one to become zero-based indexes into the
                    // name tables, so the label is left untouched if either index, or the hour
                    // index, would be negative.
                    if (lunarDate.month() - 1 >= 0 && lunarDate.day() - 1 >= 0 && lunarDate.hourIndex() >= 0) {
                        val year = lunarDate.year()
                        val smonth = LunarTextUtil.monthName(lunarDate.month() - 1)
                        val sday  = LunarTextUtil.dayName(lunarDate.day() - 1)
                        val shour = LunarTextUtil.hourName(lunarDate.hourIndex())
                        LogUtil.d("xyz", "year:${year}年${smonth}月$sday$shour")
                        nlTv?.text = "${year}年${smonth}月$sday$shour"
                    }
                }
                .setLunarCalendar(isLunar)
                .setTimeSelectChangeListener { date ->
                    val lunarDate = LunarDate(date)
                    // Uses the same formatting and guard as the initial fill, so the lunar label
                    // follows every wheel change.
                    if (lunarDate.month() - 1 >= 0 && lunarDate.day() - 1 >= 0 && lunarDate.hourIndex() >= 0) {
                        val year = lunarDate.year()
                        val smonth = LunarTextUtil.monthName(lunarDate.month() - 1)
                        val sday  = LunarTextUtil.dayName(lunarDate.day() - 1)
                        val shour = LunarTextUtil.hourName(lunarDate.hourIndex())
                        nlTv?.text = "${year}年${smonth}月$sday$shour"
                    }

                }
        // The picker is attached to the activity's content view rather than shown as a separate
        // window.
        pickerView = builder.setDecorView(
            activity?.window?.decorView?.findViewById<View>(android.R.id.content) as ViewGroup
        ).build()
        // Replaces the container's layout params after build, so the dialog spans the full width,
        // wraps its height and sits centered.
        pickerView?.dialogContainerLayout?.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.CENTER
        )

        pickerView?.show()
    }


    /**
     * The label starts as a solar yyyy/MM/dd date whatever the radio state; the picker opens in
     * lunar mode only when lunar-to-solar is checked.
     */
    private fun initTransformView() {
        mDataBinding.run {
            tvTransformDate.text = dateFormat.format(transformDate.time)

            layoutTransformDate.setOnClickListener {
                // After a pick, the label shows the solar date under solar-to-lunar and the
                // Chinese lunar form otherwise; transformDate itself always stores the solar
                // instant.
                showDatePicker(transformDate, null, null, rbLunarToSolar.isChecked) { date ->
                    transformDate.time = date
                    if (rbSolarToLunar.isChecked){
                        tvTransformDate.text = dateFormat.format(date)
                    }else{
                        val lunarDate = LunarDate.fromDate(transformDate.time)
                        tvTransformDate.text =
                            "${lunarDate.yearInChinese()}/${lunarDate.monthInChinese()}/${lunarDate.dayInChinese()}"
                    }
                }
            }
            // Both result texts are computed on every press, and the radio choice decides which
            // one is visible: solar-to-lunar shows the lunar text, the other mode shows the solar
            // text.
            btnTransform.setOnClickListener {
                // 农历日期
                val lunarDate = LunarDate.fromDate(transformDate.time)

                if (rbSolarToLunar.isChecked){
                    tvTransformResultDate.setGone()
                    tvTransformResultLunarDate.setVisibility()
                }else{
                    tvTransformResultDate.setVisibility()
                    tvTransformResultLunarDate.setGone()
                }

                tvTransformResultDate.text = chineseDateFormat.format(transformDate.time)
                tvTransformResultLunarDate.text =   "${lunarDate.yearInChinese()}年${lunarDate.monthInChinese()}月${lunarDate.dayInChinese()}"

                // DAY_OF_WEEK runs from 1 (SUNDAY) to 7 (SATURDAY), so subtracting one gives index
                // 0 for Sunday through 6 for Saturday.
                tvTransformResultWeek.text = WeekNames.weekName(transformDate.get(Calendar.DAY_OF_WEEK) - 1)
            }
        }
    }

    private fun initCalculationView() {
        mDataBinding.run {
            tvCalculationDate.text = dateFormat.format(calculationDate.time)
            // Restricts the soft keyboard to digits, so the text normally holds no sign; the three
            // checks below still reject empty, too-large and zero input.
            tvCalculationDate2.inputType = InputType.TYPE_CLASS_NUMBER

            layoutCalculationDate.setOnClickListener {
                showDatePicker(calculationDate, null, null) { date ->
                    calculationDate.time = date
                    tvCalculationDate.text = dateFormat.format(date)
                }
            }

            btnCalculate.setOnClickListener {

                // The empty check must come first, because toLong on an empty string throws
                // NumberFormatException. Accepted values are 1 to 10000; digits past a Long's
                // range count as too many.
                if (tvCalculationDate2.text.isEmpty()) {
                    ToastUtil.showShort("请输入天数")
                    return@setOnClickListener
                }
                if ((tvCalculationDate2.text.toString().toLongOrNull() ?: Long.MAX_VALUE) > 10000) {
                    ToastUtil.showShort("最大天数：10000")
                    return@setOnClickListener
                }
                if (tvCalculationDate2.text.toString().toLong() < 1) {
                    ToastUtil.showShort("最小天数：1")
                    return@setOnClickListener
                }
                // Days are converted to milliseconds at a fixed 86,400,000 per day; for example, 3
                // days back subtracts 259,200,000. The 10000-day cap keeps the product at
                // 864,000,000,000, well inside Long.
                val beforeTime = calculationDate.time.time
                val day = tvCalculationDate2.text.toString().toLong()
                val newTime :Long
                if (rbCalculationBefore.isChecked) {
                    tvCalculationDays.text =  "${day}天前"
                    // 前
                    newTime = beforeTime - day * 24 * 60 * 60 * 1000
                }else{
                    tvCalculationDays.text =  "${day}天后"
                    // 后
                    newTime = beforeTime + day * 24 * 60 * 60 * 1000
                }

                // The result goes into a fresh Calendar, so calculationDate is unchanged and
                // repeated presses all start from the picked date.
                val afterCalendar = Calendar.getInstance()
                afterCalendar.timeInMillis = newTime

                val lunarDate = LunarDate.fromDate(afterCalendar.time)

                vCalculationDivider.setVisibility()

                // 设置国历
                tvCalculationResultYear.text = "${afterCalendar.get(Calendar.YEAR)}年"
                // MONTH is zero-based, hence the +1; the year is shown separately above.
                tvCalculationResultDate.text = "${afterCalendar.get(Calendar.MONTH) + 1}/${afterCalendar.get(Calendar.DAY_OF_MONTH)}"

                // 设置农历
                tvCalculationResultLunar.text = "${lunarDate.monthInChinese()}月${lunarDate.dayInChinese()}"
                // The detail line gives the year, month and day in stem-branch form, while the
                // line above gives the plain lunar month and day.
                tvCalculationResultLunarDetail.text = "${lunarDate.yearGan()}${lunarDate.yearZhi()}年 ${lunarDate.monthInGanZhi()}月 ${lunarDate.dayInGanZhi()}日"

            }
        }
    }

    /**
     * Both labels start at the same current date, so pressing calculate straight away takes the
     * zero-result path in computeDateInterval.
     */
    private fun initIntervalView() {
        mDataBinding.run {

            tvIntervalStartDate.text = dateFormat.format(intervalStartDate.time)
            tvIntervalEndDate.text = dateFormat.format(intervalEndDate.time)

            layoutIntervalStartDate.setOnClickListener {
                showDatePicker(intervalStartDate, null, null) { date ->
                    intervalStartDate.time = date
                    tvIntervalStartDate.text = dateFormat.format(date)
                }
            }

            layoutIntervalEndDate.setOnClickListener {
                showDatePicker(intervalEndDate, null, null) { date ->
                    intervalEndDate.time = date
                    tvIntervalEndDate.text = dateFormat.format(date)
                }
            }
            // Only the first callback argument is used; workdays, weeks, months and hours are
            // computed but not displayed.
            btnIntervalCalculate.setOnClickListener {
                computeDateInterval(intervalStartDate,intervalEndDate){days,workDays,weeks,months,sum->
                    tvIntervalResult.text = buildSpannableText {
                        // 默认样式
                        appendNormalText("间隔 ")
                        appendStyledText(days.toString()) {
                            // The leading FF is full alpha; the number is drawn in this orange at
                            // 22dp, between plain text on either side.
                            textColor = Color.parseColor("#FFEB5710")
                            textSize = ResourceUtil.dp2px(22)
                        }
                        appendNormalText(" 天")
                    }
                }


            }
        }

    }

    /**
     * The status bar is set up first, then each section binds its own views and listeners; the
     * sections share no state.
     */
    override fun initView() {
        // 状态栏适配
        ImmersionBar.with(this)
            .transparentStatusBar()
            .statusBarView(mDataBinding.vStatusBar)
            .init()
        initIntervalView()
        initCalculationView()
        initTransformView()

    }

    override fun getLayoutId(): Int = R.layout.fragment_important_date

    override fun initDataObserver() {
    }


    /**
     * Returns its results only through onComputeResult, on every path. A negative hour difference
     * shows a toast and reports all zeros, and identical instants report zeros silently.
     */
    private fun computeDateInterval(
        startTime: Calendar,
        endTime: Calendar,
        onComputeResult: ((intervalDays: Int, workDays: Int, weeks: Int, intervalMonth: Int, intervalHours: Int) -> Unit)

    ) {
        // 计算天数间隔
        val startHours = startTime.timeInMillis / (60 * 60 * 1000)
        // Both instants are reduced to whole hours since the epoch; timeDiff is the difference in
        // hours, and sumDays and weeksNum are whole days and whole weeks of that.
        val endHours = endTime.timeInMillis / (60 * 60 * 1000)
        val timeDiff = endHours - startHours

        if (timeDiff < 0) {
            ToastUtil.showShort("结束时间不能小于开始时间")
            onComputeResult(0, 0, 0, 0,0)
            return
        } else if (endTime.timeInMillis == startTime.timeInMillis) {
            onComputeResult(0, 0, 0, 0,0)
            return
        }

        //计算周末天数
        val sumDays = timeDiff / 24
        var weekends = 0L
        val weeksNum = sumDays / 7

        val startDayOfWeek = startTime.get(Calendar.DAY_OF_WEEK)
        val endDayOfWeek = endTime.get(Calendar.DAY_OF_WEEK)


        // The remainder is taken on epoch milliseconds, so each instant is cut back to UTC
        // midnight. daysBetween therefore counts UTC day boundaries crossed: from 10:00 on one UTC
        // day to 09:00 two days later gives daysBetween 2 but sumDays 1.
        val startDateWithoutTime = startTime.timeInMillis - (startTime.timeInMillis % (24 * 60 * 60 * 1000))
        val endDateWithoutTime = endTime.timeInMillis - (endTime.timeInMillis % (24 * 60 * 60 * 1000))
        val daysBetween = (endDateWithoutTime - startDateWithoutTime) / (24 * 60 * 60 * 1000)

        var days = 0L + daysBetween

        // For spans of a week or more, days is first moved so it counts from the next Monday while
        // weekends gets the starting week's weekend days. Full weeks then add 2 each. Example: a
        // Tuesday start with daysBetween 10 gives days 5 and weekends 2, adds 0 for full weeks,
        // and then adds 1 only if the end falls on a Sunday.
        if (daysBetween >= 7) {
            // MONDAY has no branch, so a Monday start leaves days unchanged and weekends at 0; for
            // instance, 14 days from a Monday gives 4, then 3 after the exact-multiple adjustment.
            when (startDayOfWeek) {
                Calendar.SUNDAY -> {
                    weekends = 1
                }

                Calendar.TUESDAY -> {
                    days = days - 5
                    weekends = 2
                }

                Calendar.WEDNESDAY -> {
                    days = days - 4
                    weekends = 2
                }

                Calendar.THURSDAY -> {
                    days = days - 3
                    weekends = 2
                }

                Calendar.FRIDAY -> {
                    days = days - 2
                    weekends = 2
                }

                Calendar.SATURDAY -> {
                    days = days - 1
                    weekends = 2
                }
            }
            weekends += (days / 7 * 2)
            if (days % 7 != 0L) {
                if (endDayOfWeek == Calendar.SUNDAY) {
                    weekends += 1
                }
            } else {
                weekends -= 1
            }
        } else {

            // For spans under a week, the count comes only from the start and end weekdays, as
            // listed per start day below.
            when (startDayOfWeek) {
                Calendar.SUNDAY -> {
                    weekends = if (endDayOfWeek == Calendar.SUNDAY) {
                        0
                    } else {
                        1
                    }
                }

                Calendar.SATURDAY -> {
                    weekends = if (endDayOfWeek == Calendar.SUNDAY) {
                        1
                    } else {
                        2
                    }
                }

                else -> {
                    if (endDayOfWeek == Calendar.SUNDAY) {
                        weekends = 1
                    } else {
                        // This is the Saturday of the start's week, as set by the Calendar's first
                        // day of week, and it keeps the start's time of day. An end after that
                        // instant counts 2 weekend days; otherwise weekends stays 0.
                        val calendarSaturday = Calendar.getInstance().apply {
                            this.time = startTime.time
                            set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY)
                        }
                        if (endTime.timeInMillis > calendarSaturday.timeInMillis) {
                            weekends = 2
                        }
                    }
                }
            }
        }

        //计算工作日
        val workdays = daysBetween - weekends

        //计算间隔月数
        var numberOfMonths = 0

        //时间差大于一个月
        if ((endTime.timeInMillis - startTime.timeInMillis) / (24L * 60 * 60 * 1000 * 30) >= 1) {
            val startYear = startTime.get(Calendar.YEAR)
            val startMonth = startTime.get(Calendar.MONTH) + 1 // 月份从0开始，所以要加1

            val endYear = endTime.get(Calendar.YEAR)
            val endMonth = endTime.get(Calendar.MONTH) + 1 // 月份从0开始，所以要加1

            // 计算月份差
            val diffInMonths: Int
            // Days of the month are ignored; for example, month 11 of one year to month 2 of the
            // next gives 12 + (2 - 11) = 3. Both same-year branches compute the same difference.
            if (startYear != endYear) {
                val yearDiff = endYear - startYear
                diffInMonths = yearDiff * 12 + (endMonth - startMonth)
            } else {
                if (endMonth > startMonth) {
                    diffInMonths = endMonth - startMonth
                } else {
                    diffInMonths = endMonth - startMonth
                }
            }
            numberOfMonths = diffInMonths
        }


        // Arguments in order are calendar days, workdays, whole weeks, months, then total
        // hours.
        onComputeResult(
            Solar.fromCalendar(endTime).subtract(Solar.fromCalendar(startTime)),
            workdays.toInt(),
            weeksNum.toInt(),
            numberOfMonths,
            (timeDiff).toInt(),
        )

    }

    /**
     * Both slots are loaded with the same tag when the fragment first lazily loads.
     */
    override fun lazyLoadData() {
        mDataBinding.run {
            loadAd(flAd1, tag = "ImportantDateFragment")
            loadAd(flAd2, tag = "ImportantDateFragment")
        }
    }

    /**
     * Delivered on the main thread, so the handler can change the ad containers directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAdSwitchEvent(event: AdSwitchEvent) {
        // When ads are switched on, the slots are made visible and reloaded; when they are
        // switched off, they are hidden and their children removed, so no loaded ad views stay
        // attached.
        if (event.isOpen()){
            mDataBinding.run {
                flAd1.setVisibility()
                flAd2.setVisibility()
                loadAd(flAd1, tag = "ImportantDateFragment")
                loadAd(flAd2, tag = "ImportantDateFragment")
            }

        }else{
            mDataBinding.run {
                flAd1.setGone()
                flAd2.setGone()
                flAd1.removeAllViews()
                flAd2.removeAllViews()
            }

        }

    }

}
