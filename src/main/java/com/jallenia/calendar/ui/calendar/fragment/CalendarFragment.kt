/*
 * Builds the calendar tab as a RecyclerView of seven tagged rows whose contents are filled in
 * later by LiveData observers on the calendar, weather-container and weather view models. initView
 * builds the placeholder rows and wires the adapter callbacks. initDataObserver patches the row
 * whose position tag matches each emission and notifies only that index. lazyLoadData starts the
 * loads and, when permission is already held, a location fix; a successful fix goes to
 * weatherContainerViewModel, whose request signal makes weatherViewModel load weather for the
 * first saved address, which lands in row 3. A date picker opened from the adapter writes the
 * chosen date back to the view model and adapter, and a task chain run from initView may show the
 * privacy dialog.
 */
package com.jallenia.calendar.ui.calendar.fragment

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.amap.api.location.AMapLocation
import com.jallenia.ad.taskchain.TaskChain
import com.jallenia.ad.taskchain.TaskType
import com.jallenia.ad.taskchain.listener.TaskChainListener
import com.jallenia.base.config.ProjectConfig
import com.jallenia.base.data.bean.CalendarHoliday
import com.jallenia.base.data.bean.CalendarItemData
import com.jallenia.base.data.bean.RecentWeatherData
import com.jallenia.base.data.bean.TrafficRestrictionResult
import com.jallenia.base.data.bean.UpcomingFestivals
import com.jallenia.base.data.bean.Weather
import com.jallenia.base.util.CacheUtil
import com.jallenia.base.util.LogUtil
import com.jallenia.calendar.AdBaseActivity
import com.jallenia.calendar.base.AdBaseLazyFragment
import com.jallenia.calendar.databinding.FragmentCalendarBinding
import com.jallenia.calendar.ui.calendar.activity.SmartLotDetailsActivity
import com.jallenia.calendar.ui.calendar.adapter.CalendarAdapter
import com.jallenia.calendar.ui.calendar.viewmodel.CalendarViewModel2
import com.jallenia.calendar.ui.weather.viewmodel.WeatherContainerViewModel
import com.jallenia.calendar.ui.weather.viewmodel.WeatherViewModel
import com.gyf.immersionbar.ImmersionBar
import com.nlf.calendar.Lunar
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdSwitchEvent
import unnamed.CalendarTypePopup
import unnamed.DialogHelper
import unnamed.EventReporter
import unnamed.LocationHelper
import unnamed.LocationPermissionHelper
import unnamed.LocationSettingHelper
import unnamed.LunarDate
import unnamed.LunarTextUtil
import unnamed.MainThreadEvent
import unnamed.PageSelectEvent
import unnamed.RecentWeatherToolResultEvent
import unnamed.TimePickerBuilder
import unnamed.TimePickerView

class CalendarFragment : AdBaseLazyFragment<CalendarViewModel2, FragmentCalendarBinding>(),
    TaskChainListener {
    /**
     * Assigned by each showDatePicker call. The close, confirm, reset and lunar-toggle handlers
     * are only reachable from the picker's own layout, so by then it is already built.
     */
    private lateinit var picker: TimePickerView
    private var adapter: CalendarAdapter? = null
    /**
     * Created on the first lunar-toggle click and reused for every later picker. Only the change
     * listener is rebound on each opening.
     */
    private var spinnerPopup: CalendarTypePopup? = null


    // --- LocationListener ---

    private fun onLocationResult(location: AMapLocation) {
        // A non-zero errorCode means the fix failed. The tip is shown with a no-op callback, and
        // the previously stored location is kept.
        if (location.errorCode != 0) {
            LocationPermissionHelper.showPermissionTip(
                1,
                false,
                getBaseActivity(),
                NoOpLocationCallback
            )
            return
        }

        this.location = location
        val longitude = location.longitude.toString()
        val latitude = location.latitude.toString()
        val buildingName = location.aoiName
        val cityCode = location.adCode
        // adCode goes through String.toInt, which throws NumberFormatException when the code is
        // not a plain decimal integer. Coordinates are passed as strings.
        weatherContainerViewModel.updateLocation(
            longitude,
            latitude,
            buildingName,
            cityCode.toInt()
        )


    }

    // --- Task chain ---
    private fun startTaskChain() {
        // Steps are queued in order: the interstitial unless the app is ad-free, then privacy
        // until the user has agreed. A user who is ad-free and has agreed gets an empty list.
        val isAgreePrivacy = ProjectConfig.config.isAgree
        val taskList = arrayListOf<TaskType>()
        if (!ProjectConfig.config.isAdFree) {
            taskList.add(TaskType.INTERSTITIAL_1)
        }
        if (!isAgreePrivacy) {
            taskList.add(TaskType.PRIVACY)
        }
        // setTask must come before startTask so that the chain starts with this list and reports
        // to this fragment as listener.
        TaskChain.setTask(this@CalendarFragment.requireActivity(), taskList, this)
        TaskChain.startTask(this@CalendarFragment.requireActivity())
    }

    /**
     * Satisfies the helper's callback parameter when nothing should happen after the permission
     * tip.
     */
    private object NoOpLocationCallback : () -> Unit {
        override fun invoke() {
            // do nothing
        }
    }

    private fun requestLocation() {
        // The event is reported before the fix is requested, so it is logged even when locating
        // later fails. Passing the application context keeps the fragment's context out of the
        // location request.
        EventReporter.report("permission_location_agree")
        LocationHelper.startLocation(
            requireContext().applicationContext
        ) { location ->
            onLocationResult(location)
        }

    }

    // --- Date Picker ---
    private var dialog: Dialog? = null
    private fun showDatePicker() {
        val currentCal = Calendar.getInstance()
        // The wheels open on the view model's selected date, not on today.
        currentCal.time = mViewModel.getSelectedDate()
        // 农历文本控件，在自定义布局加载后赋值
        var currentNlTv: View? = null
        picker =
            TimePickerBuilder(activity, { date, v -> onDateSelected(date, v) })
                .setDividerColor(resources.getColor(com.cstscalendar.fish.R.color.calender_fragment_picker_divider_color))
                .setType(booleanArrayOf(true, true, true, false, false, false))
                .setTextColorCenter(resources.getColor(com.cstscalendar.fish.R.color.calender_fragment_picker_center_text_color))
                .setTextColorOut(resources.getColor(com.cstscalendar.fish.R.color.calender_fragment_picker_out_text_color))
                .setContentTextSize(20)
                .setLineSpacingMultiplier(3f)
                .setLayoutRes(com.cstscalendar.fish.R.layout.pickerview_custom_lunar) { v ->
                    currentNlTv = setupPickerView(
                        v
                    )
                }
                .setTimeSelectChangeListener { date -> updateDateText(currentNlTv, date) }
                .setDecorView(this@CalendarFragment.activity?.window?.decorView?.findViewById<View>(android.R.id.content) as ViewGroup)
                .build()
        // The date is applied after build, so the wheels start on the selected date rather than
        // the builder's default.
        picker.setDate(currentCal)
        val dialogContainer = picker.dialogContainerLayout
        // Where the picker exposes a dialog container, it is laid out full width and wrap height,
        // centred in its parent.
        if (dialogContainer != null) {
            val params = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER
            )
            dialogContainer.layoutParams = params
        }
        picker.show()
    }

    /**
     * Runs inside the builder's layout callback. It wires the custom buttons, collapses the v_temp
     * spacer to zero height and fills the lunar label for the selected date. It returns that label
     * so the caller's change listener can update it later.
     */
    private fun setupPickerView(v: View): View? {
        val tvConfirm = v.findViewById<TextView>(com.cstscalendar.fish.R.id.tv_confirm)
        val tvCancel = v.findViewById<TextView>(com.jallenia.ad.R.id.tv_cancel)
        val spinner = v.findViewById<TextView>(com.cstscalendar.fish.R.id.spinner)
        val llSpinner = v.findViewById<LinearLayout>(com.cstscalendar.fish.R.id.ll_spinner)
        val currentNlTv = v.findViewById<View>(com.cstscalendar.fish.R.id.current_nl_tv)
        val vTemp = v.findViewById<View>(com.cstscalendar.fish.R.id.v_temp)
        val layoutParams = vTemp.layoutParams
        layoutParams.height = 0
        vTemp.layoutParams = layoutParams

        val ivClose = v.findViewById<ImageView>(com.jallenia.base.R.id.iv_close)
        ivClose.setOnClickListener { view -> onCloseClick(view) }
        tvConfirm.setOnClickListener { view -> onConfirmClick(view) }
        // The cancel button resets the date to today rather than only closing the picker.
        tvCancel.setOnClickListener { view -> onResetClick(view) }
        llSpinner.setOnClickListener { view -> onLunarToggleClick(llSpinner, spinner, view) }
        val lunarCalendar = LunarDate(mViewModel.getSelectedDate())
        // Month and day are 1-based and shifted to 0-based indexes for LunarTextUtil; a negative
        // index on any field skips the text. For example, lunar month 1 and day 1 become
        // monthName(0) and dayName(0).
        val canShowLunar = lunarCalendar.getMonth() - 1 >= 0 &&
                lunarCalendar.getDay() - 1 >= 0 &&
                lunarCalendar.getTimeIndex() >= 0
        if (canShowLunar) {
            val year = lunarCalendar.getYear()
            val monthString = LunarTextUtil.monthName(lunarCalendar.getMonth() - 1)
            val dateString = LunarTextUtil.dayName(lunarCalendar.getDay() - 1)
            val dayString = LunarTextUtil.timeName(lunarCalendar.getTimeIndex())
            LogUtil.d("calendar", "date2:$year" + "年" + monthString + "月" + dateString + dayString)
            (currentNlTv as TextView?)?.text = "$year" + "年" + monthString + "月" + dateString + dayString
        }
        return currentNlTv
    }

    /**
     * Overwritten on every successful fix and left unchanged on a failed one.
     */
    private var location: AMapLocation? = null // 上次定位结果
    /**
     * Both view models are plain constructor calls, so each fragment instance owns its own pair.
     */
    private val weatherContainerViewModel = WeatherContainerViewModel()
    private val weatherViewModel = WeatherViewModel()

    private fun onCloseClick(view: View) {
        picker.dismiss()
    }

    /**
     * Confirm calls returnData while the picker is still up and then dismisses it. Close skips
     * returnData, and reset ignores the wheels entirely.
     */
    private fun onConfirmClick(view: View) {
        picker.returnData()
        picker.dismiss()
    }

    private fun onResetClick(view: View) {
        // Today is written to the view model first, and the adapter is then given the value read
        // back from the view model.
        mViewModel.setSelectedDate(Date())
        adapter?.setCalendarDate(mViewModel.getSelectedDate())
        picker.dismiss()
    }

    private fun onLunarToggleClick(llSpinner: LinearLayout, spinner: TextView, view: View) {
        // 检查是否已经显示

            if (spinnerPopup?.isShowing == true) {
                return
            }

        // The popup is built once and reused. Its listener is attached each time it opens, bound to
        // the spinner label of the picker being shown.
        if (spinnerPopup == null) {
            spinnerPopup = CalendarTypePopup(requireContext())
        }

        // 设置日历类型切换监听器
        spinnerPopup?.setOnCalendarTypeChangeListener(
            LunarToggleListener(
                this,
                spinner
            )
        )

        // 根据当前日期类型更新选中状态
        val isLunar = picker.isLunarCalendar()
        spinnerPopup?.selectCalendarType(isLunar)

        // 显示弹窗
        spinnerPopup?.showAsDropDown(llSpinner, 0, 0)

    }

    /**
     * 日历类型切换监听器实现类
     */
    private inner class LunarToggleListener(
        private val fragment: CalendarFragment,
        private val view: TextView
    ) :
        CalendarTypePopup.OnCalendarTypeChangeListener {
        /**
         * Closes the popup, switches the picker wheels between lunar and solar, and sets the
         * spinner label to match the new mode.
         */
        override fun onCalendarTypeChanged(isLunar: Boolean) {
            fragment.spinnerPopup?.dismiss()

            fragment.picker.setLunarCalendar(isLunar)
            view.text = if (isLunar) "农历" else "公历"
        }
    }

    /**
     * The date coming from the picker goes to the adapter first and then to the view model.
     */
    private fun onDateSelected(date: Date, v: View) {
        adapter?.setCalendarDate(date)

        mViewModel.setSelectedDate(date)
        LogUtil.d("calendar", "date:$date")
    }

    /**
     * Called as the wheels scroll. It applies the same validity check as setupPickerView to the
     * date now under the wheels. An invalid lunar date or a null label leaves the existing text
     * unchanged.
     */
    private fun updateDateText(currentNlTv: View?, date: Date) {
        // 检查日期是否有效
        val lunarCalendar = LunarDate(date)
        val canShowLunar = lunarCalendar.getMonth() - 1 >= 0 &&
                lunarCalendar.getDay() - 1 >= 0 &&
                lunarCalendar.getTimeIndex() >= 0

        if (canShowLunar) {
            val year = lunarCalendar.getYear()
            val monthString = LunarTextUtil.monthName(lunarCalendar.getMonth() - 1)
            val dateString = LunarTextUtil.dayName(lunarCalendar.getDay() - 1)
            val dayString = LunarTextUtil.timeName(lunarCalendar.getTimeIndex())
            LogUtil.d("calendar", "date3:$year" + "年" + monthString + "月" + dateString + dayString)

            (currentNlTv as TextView?)?.text = "$year" + "年" + monthString + "月" + dateString + dayString
        }
    }

    override fun getLayoutId(): Int = com.cstscalendar.fish.R.layout.fragment_calendar



    /**
     * Order matters here. The rows and listeners are set up before the adapter is attached, and
     * the calendar listener is bound last on the same adapter.
     */
    override fun initView() {
        startTaskChain()
        // The spacer view is sized to the status bar height so that content begins below the
        // status bar.
        val statusBarHeight = ImmersionBar.getStatusBarHeight(this@CalendarFragment.requireActivity())
        val lp = mDataBinding.viewStatusBar.layoutParams
        lp.height = statusBarHeight
        mDataBinding.viewStatusBar.layoutParams = lp

        // 2. 构造列表项
        val items: MutableList<CalendarItemData<*>> = ArrayList()
        // Seven rows are built. Positions 0, 1, 3, 4 and 6 get typed placeholder payloads, and
        // positions 2 and 5 carry their own index as an Int. For example, row 3 starts with an
        // empty RecentWeatherData that the weather observer later replaces.
        for (i in 0 until 7) {
            val bean = when (i) {
                0 -> CalendarItemData(CalendarHoliday(false))
                1 -> CalendarItemData(ArrayList<UpcomingFestivals>())
                3 -> CalendarItemData(RecentWeatherData())
                4 -> CalendarItemData(TrafficRestrictionResult())
                6 -> CalendarItemData(Weather())
                else -> CalendarItemData(i)
            }
            // This tag is what the observers and event handlers search for, so rows are found by
            // tag and not by list index.
            bean.position = i
            items.add(bean)
        }

        // 3. 列表 + 平滑滚动
        val layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false).apply {
            isSmoothScrollbarEnabled = true
        }
        mDataBinding.recyclerView.layoutManager = layoutManager

        (mDataBinding.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        // 4. 缓存与固定大小提升
        mDataBinding.recyclerView.setItemViewCacheSize(24)
        mDataBinding.recyclerView.setHasFixedSize(true)

        // 5. 绑定事件回调
        adapter = CalendarAdapter()
        adapter?.setDateSelectedListener(object : CalendarAdapter.DateSelectedListener {
            override fun onDateSelected(date: Date, lunar: Lunar, title: String) {
                    // Only the view model is updated here; the lunar value and title from the
                    // adapter are ignored.
                    mViewModel.setSelectedDate(date)
            }
        })
        // 添加城市
        adapter?.setAddCityListener(object : CalendarAdapter.AddCityListener {
            override fun onAddCity() {
                mViewModel.addCity(requireContext())
            }
        })

        // 签到领取
        adapter?.setSignListener(object : CalendarAdapter.SignListener {
            override fun onSignClick(signId: Long) {
                // The sign id is handed to LaunchCoroutineAction, which launches again on the same
                // scope and opens the details screen for that id.
                lifecycleScope.launch {
                    LaunchCoroutineAction(signId, this@CalendarFragment).invoke()
                }
            }
        })

        // 我的记录
        adapter?.setRecordListener(object : CalendarAdapter.RecordListener {})

        // 星座变化
        adapter?.setConstellationListener(object : CalendarAdapter.ConstellationListener {
            override fun onConstellationChange() {
                // The dialog is stored so that onDestroyView can dismiss it. The index picked in
                // the dialog is written back to the view model.
                dialog = DialogHelper.showConstellationDialog(
                    requireActivity(),
                    mViewModel.getConstellationIndex()
                ) {
                    mViewModel.setConstellationIndex(it)
                }
            }
        })
        // 定位天气
        adapter?.setBottomClickListener(object : CalendarAdapter.BottomClickListener {
            override fun onClick() {
                // The request is tagged "CalendarFragment", and its trailing lambda starts a
                // location fix through requestLocation.
                LocationPermissionHelper.requestLocationPermission(
                    "CalendarFragment",
                    false,
                    this@CalendarFragment
                ) {
            requestLocation()
                }
            }
        })

        // The items are set before the adapter is attached, so the first layout already has all
        // seven rows.
        adapter?.setList(items)
        mDataBinding.recyclerView.adapter = adapter
        bindCalendarListener()
    }

    /**
     * Each observer finds its row with indexOfFirst on the position tag, skips when the result is
     * -1, writes through a CalendarItemData<Any?> view and notifies only that index. All observers
     * use this fragment as lifecycle owner.
     */
    override fun initDataObserver() {
        mViewModel.getUpcomingFestivals().observe(this@CalendarFragment) { upcomingFestivals ->
            adapter?.let { calendarAdapter ->
                calendarAdapter.data?.let { data ->
                    // 查找 position 为 1 的项
                    val index = data.indexOfFirst { item ->
                        val calendarItem = item as CalendarItemData<*>
                        calendarItem.position == 1
                    }

                    if (index >= 0) {
                        // Generic arguments are erased, so this safe cast checks only the raw
                        // type. It lets setData accept whatever payload the LiveData emits.
                        val calendarItemData = adapter?.data?.get(index) as? CalendarItemData<Any?>

                        calendarItemData?.let { item ->
                            item.setData(upcomingFestivals)
                        }
                        adapter?.notifyItemChanged(index)
                    }
                }
            }
        }

        mViewModel.getTrafficRestriction().observe(this@CalendarFragment){
            adapter?.let { calendarAdapter ->
                calendarAdapter.data?.let { data ->
                    // 查找 position 为 4 的项
                    val index = data.indexOfFirst { item ->
                        val calendarItem = item as CalendarItemData<*>
                        calendarItem.position == 4
                    }

                    if (index >= 0) {
                        val calendarItemData = adapter?.data?.get(index) as? CalendarItemData<Any?>

                        calendarItemData?.let { item ->
                            item.setData(it)
                        }
                        adapter?.notifyItemChanged(index)
                    }
                }
            }
        }

        mViewModel.getHolidayUpdated().observe(this@CalendarFragment){
            // Only a true emission replaces row 0 with CalendarHoliday(true); false leaves the
            // placeholder in place.
            if (it){
                adapter?.let { calendarAdapter ->
                    calendarAdapter.data?.let { data ->
                        // 查找 position 为 0 的项
                        val index = data.indexOfFirst { item ->
                            val calendarItem = item as CalendarItemData<*>
                            calendarItem.position == 0
                        }

                        if (index >= 0) {
                            val calendarItemData = adapter?.data?.get(index) as? CalendarItemData<Any?>

                            calendarItemData?.let { item ->
                                item.setData(CalendarHoliday(true))
                            }
                            adapter?.notifyItemChanged(index)
                        }
                    }
                }
            }
        }
        weatherContainerViewModel.getRequestLocation().observe(this@CalendarFragment) { shouldRequest ->
            // 只有当观察到 true 时才执行
            if (shouldRequest) {
                // With no saved address there is nothing to load for, so the emission is dropped.
                // Otherwise the first address is used.
                if (weatherContainerViewModel.getAddressList().isEmpty()) {
                    return@observe
                }
                weatherViewModel.loadWeather(weatherContainerViewModel.getAddressList().first())
            }
        }

        weatherViewModel.getTotalWeatherData().observe(this@CalendarFragment) { weather ->
            adapter?.let { calendarAdapter ->
                // 找到列表中 position 为 3 的项并更新它
                calendarAdapter.data?.let { data ->
                    val index = data.indexOfFirst { item ->
                        val calendarItem = item as CalendarItemData<*>
                        calendarItem.position == 3
                    }

                    if (index >= 0) {
                        val calendarItemData = adapter?.data?.get(index) as? CalendarItemData<Any?>

                        calendarItemData?.let { item ->
                            item.setData(RecentWeatherData(weatherContainerViewModel.getAddressList().first(), weather?.weatherHomeBean))
                        }
                        adapter?.notifyItemChanged(index)
                    }
                }
            }
        }
    }

    /**
     * The four loads are started one after another. A location fix starts here only when
     * permission is already granted, so no prompt appears from this path.
     */
    override fun lazyLoadData() {
        mViewModel.loadCalendarData()
        mViewModel.loadFestivalData()
        mViewModel.loadRestrictionData()
        mViewModel.loadExtraData()
        if (LocationPermissionHelper.hasLocationPermission()) {
            requestLocation()
        }
    }

    // --- Callbacks ---
    private fun bindCalendarListener() {
        adapter?.setCalendarListener(object : CalendarAdapter.CalendarListener {
            override fun onCalendarChange() {
                // The list scrolls back to the top row before the picker opens.
                mDataBinding.recyclerView.scrollToPosition(0)
                showDatePicker()
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 100 returning RESULT_OK leads to a location settings check, and the
        // callback passed to that check is empty.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            LocationSettingHelper.checkLocation(getBaseActivity()) {
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecentWeatherToolResultEvent(event: RecentWeatherToolResultEvent) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: MainThreadEvent) {
    }

    /**
     * Rebinds every row whose position tag is in the array. The tag is matched while the loop
     * walks the list indexes, so the index notified is wherever that row currently sits.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAdSwitchEvent(event: AdSwitchEvent) {
        // 刷新列表中特定位置的项
        adapter?.let {
            for (i in it.data.indices) {
                val item = it.data.get(i) as CalendarItemData<*>
                val listAds = arrayOf(0, 2, 5, 7, 9, 11)
                if (item.position in listAds) {
                    it.notifyItemChanged(i)
                }
            }
        }
    }

    /**
     * With no threadMode given, EventBus calls this on the posting thread, unlike the MAIN
     * subscribers above. Rows are rebound only when page 0 is selected.
     */
    @Subscribe
    fun pageSelectEvent(event: PageSelectEvent) {
        if (event.getPage() == 0) {
            adapter?.let {
                for (i in it.data.indices) {
                    val item = it.data.get(i) as CalendarItemData<*>
                    val listAds = arrayOf(0, 2, 5, 7, 9, 11)
                    if (item.position in listAds) {
                        it.notifyItemChanged(i)
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        // 释放dialog
        dialog?.dismiss()
        dialog = null
        super.onDestroyView()
    }

    override fun regEvent(): Boolean {
        // Returns true to the base class. The @Subscribe handlers in this fragment receive events
        // only while it is registered with EventBus.
        return true
    }

    override fun onResume() {
        super.onResume()
        // Every resume triggers a view model refresh, including the first one after creation.
        mViewModel.refresh()
    }

    private fun openLotDetails(id: Long) {
        val intent = Intent(requireContext(), SmartLotDetailsActivity::class.java)
        // The details screen receives the id as "DBInsertId" and a fixed isAuto flag of true.
        intent.putExtra("DBInsertId", id)
        intent.putExtra("isAuto", true)
        startActivity(intent)
    }

    // ================================================================
    // -- Companion  & Inner Class--
    // ================================================================

    companion object {
        fun newInstance(): CalendarFragment {
            val calendarFragment = CalendarFragment()
            val bundle = Bundle()
            // The fragment is given an empty arguments bundle.
            calendarFragment.setArguments(bundle)
            return calendarFragment
        }
    }

    private class LaunchCoroutineAction(
        private val signId: Long,
        private val fragment: CalendarFragment
    ) : () -> Unit {
        /**
         * Opens the lot details for signId from a coroutine on the fragment's lifecycleScope. It
         * is called from a coroutine already running on that scope.
         */
        override fun invoke() {
            fragment.lifecycleScope.launch {
                fragment.openLotDetails(signId)
            }
        }
    }


    override fun taskComplete() {
        CacheUtil.getSharedPreferencesBoolean("has_show_agreement", false)
    }

    /**
     * This fragment acts only on the privacy step. Any other type, including INTERSTITIAL_1, falls
     * to the empty branch and is not advanced from here.
     */
    override fun task(type: TaskType) {
        when (type) {
            TaskType.PRIVACY -> {
                //隐私协议
                DialogHelper.showPrivacyDialog(requireActivity() as AdBaseActivity<*, *>, true) {
                    CacheUtil.updateSharedPreferencesBoolean("has_show_agreement", true)
                    TaskChain.nextTask(requireActivity(), type)
                }
            }

            else -> {}
        }

    }
}
