/*
 * Binds the calendar home screen's multi-type list. Each CalendarItemData row carries an itemType,
 * which init maps to a layout and convert uses to pick a private bind method or an inline block
 * that fills views and wires clicks. Taps leave the adapter in three ways: through the listener
 * interfaces the host registers with the setters, by starting activities from the context, or by
 * posting a MainTabEvent on the default EventBus. The calendar row stores its Miui10Calendar in
 * calendarView, so setCalendarDate only has an effect once that row has been bound. The ad rows
 * and the calendar header read ProjectConfig.config.isAdFree on every bind and either request a
 * banner or empty the container.
 */
package com.jallenia.calendar.ui.calendar.adapter

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.allen.library.shape.ShapeLinearLayout
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.base.config.ProjectConfig
import com.jallenia.base.data.bean.CalendarHoliday
import com.jallenia.base.data.bean.CalendarItemData
import com.jallenia.base.data.bean.CommonItemData
import com.jallenia.base.data.bean.ConstellationData
import com.jallenia.base.data.bean.RecentWeatherData
import com.jallenia.base.data.bean.SpiritualSwaData
import com.jallenia.base.data.bean.TimeAvoidData
import com.jallenia.base.data.bean.TodayInHistoryData
import com.jallenia.base.data.bean.TrafficRestrictionResult
import com.jallenia.base.data.bean.UpcomingFestivals
import com.jallenia.base.data.bean.WelfareData
import com.jallenia.base.data.bean.YearByHoliday
import com.jallenia.base.util.CacheUtil
import com.jallenia.base.util.LogUtil
import com.jallenia.base.util.ToastUtil
import com.jallenia.calendar.AdBaseActivity
import com.jallenia.calendar.ui.almanac.activity.TimeAvoidDetailsActivity
import com.jallenia.calendar.ui.almanac.adapter.NewLunarAvoidAdapter
import com.jallenia.calendar.ui.almanac.adapter.TimeAvoidShouldAdapter
import com.jallenia.calendar.ui.calendar.activity.FestivalAndSolarTermActivity
import com.jallenia.calendar.ui.calendar.activity.HoroscopeActivity
import com.jallenia.calendar.ui.calendar.activity.RestrictionRulesActivity
import com.jallenia.calendar.ui.calendar.activity.SmartLotActivity
import com.jallenia.calendar.ui.calendar.activity.TodayInHistoryActivity
import com.jallenia.calendar.ui.main.MainActivity
import com.jallenia.calendar.ui.my.activity.MoreToolsActivity
import com.jallenia.calendar.view.decoration.GridDividerItemDecoration
import com.cstscalendar.fish.R
import com.google.android.flexbox.FlexboxLayout
import com.google.gson.Gson
import com.necer.calendar.Miui10Calendar
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

import java.io.Serializable
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

import unnamed.AdBannerHelper
import unnamed.CalendarDates
import unnamed.ConstellationHelper
import unnamed.DateTextUtil
import unnamed.HolidayCalendarAdapter
import unnamed.MainTabEvent
import unnamed.ResourceUtil
import unnamed.SpanHelper
import unnamed.TextConverter
import org.greenrobot.eventbus.EventBus
import unnamed.throttleClick
import com.nlf.calendar.Lunar
import com.nlf.calendar.Solar

/**
 * Each registered type (0 and 1, then 3 through 19) has a branch in convert. Type 2 is neither
 * registered nor handled, so data built for this adapter must not use it.
 */
class CalendarAdapter : BaseMultiItemQuickAdapter<CalendarItemData<*>, BaseViewHolder>() {
    /**
     * Each listener stays null until its setter runs, and every place that calls one uses ?., so a
     * tap before registration does nothing.
     */
    private var signListener: SignListener? = null
    private var dateSelectedListener: DateSelectedListener? = null
    private var bottomClickListener: BottomClickListener? = null
    private var calendarListener: CalendarListener? = null
    /**
     * Reassigned every time a type 0 row binds, so it always points at the most recently bound
     * calendar view.
     */
    private var calendarView: com.necer.calendar.Miui10Calendar? = null
    private var constellationListener: ConstellationListener? = null
    private var recordListener: RecordListener? = null
    private var addCityListener: AddCityListener? = null

    /**
     * Types 3 and 4 share the common-item layout and both bind through bindWelfare. Types 16 and
     * 17 share one layout and get the same bind-time toast.
     */
    init {
        addItemType(0, R.layout.item_calendar_layout)
        addItemType(1, R.layout.item_tools_ad)
        addItemType(
            3,
            R.layout.calendar_common_item_layout
        )
        addItemType(
            4,
            R.layout.calendar_common_item_layout
        )
        addItemType(5, R.layout.item_constellation_layout)
        addItemType(6, R.layout.item_good_ill_luck_layout)
        addItemType(7, R.layout.item_festival_layout)
        addItemType(8, R.layout.item_traffic_restriction_layout)
        addItemType(9, R.layout.item_spiritual_swab_layout)
        addItemType(10, R.layout.item_history_today_layout)
        addItemType(11, R.layout.item_fragment_calendar_calculate_dates)
        addItemType(12, R.layout.item_fragment_calendar_other_tools)
        addItemType(13, R.layout.item_fragment_calendar_encouragement)
        addItemType(14, R.layout.item_fragment_calendar_gregorian_2_lunar)
        addItemType(15, R.layout.item_fragment_calendar_recent_weather)
        addItemType(16, R.layout.item_fragment_calendar_random_joke)
        addItemType(17, R.layout.item_fragment_calendar_random_joke)
        addItemType(18, R.layout.item_info_inquirt_layout)
        addItemType(19, R.layout.item_weather)
    }

    /**
     * Returns the stored itemType as is, so every item's number must be one registered in init, or
     * no layout is found for it.
     */
    override fun getItemViewType(position: Int): Int {
        return data[position].itemType
    }

    /**
     * Receives dbInsertId when the spiritual-sign image is tapped. The tap is only wired when the
     * sign's id is nonzero.
     */
    interface SignListener {
        fun onSignClick(signId: Long)
    }

    /**
     * Fired by a throttled tap on the weather row's no-permission panel.
     */
    interface BottomClickListener {
        fun onClick()
    }

    /**
     * Fired when the month title above the calendar is tapped.
     */
    interface CalendarListener {
        fun onCalendarChange()
    }

    /**
     * Fired on each calendar change that carries a date. It gets the date as java.util.Date, the
     * matching Lunar and the same year-month title that the header shows.
     */
    interface DateSelectedListener {
        fun onDateSelected(date: Date, lunar: Lunar, title: String)
    }

    /**
     * Fired by three different taps on the constellation row: the change icon, the background
     * image and the date-range text.
     */
    interface ConstellationListener {
        fun onConstellationChange()
    }

    interface RecordListener

    /**
     * Fired by both the add-city panel and the set-city text on the traffic row.
     */
    interface AddCityListener {
        fun onAddCity()
    }

    fun setAddCityListener(listener: AddCityListener) {
        this.addCityListener = listener
    }

    fun setSignListener(listener: SignListener) {
        this.signListener = listener
    }

    fun setRecordListener(listener: RecordListener) {
        this.recordListener = listener
    }

    fun setBottomClickListener(listener: BottomClickListener) {
        this.bottomClickListener = listener
    }

    fun setDateSelectedListener(listener: DateSelectedListener) {
        this.dateSelectedListener = listener
    }

    /**
     * Each branch casts the item to the payload type its number implies. The generic cast is
     * unchecked, so a payload of the wrong type surfaces as a ClassCastException only when the
     * bind method reads the data.
     */
    override fun convert(holder: BaseViewHolder, item: CalendarItemData<*>) {
        when (item.itemType) {
            0 -> {
                val calendarDate = item as CalendarItemData<CalendarHoliday>
                bindCalendar(
                    holder = holder,
                    itemData = calendarDate
                )
            }

            // A banner is requested only when the container is empty or hidden, so rebinding a row
            // that already shows an ad does not load a second one.
            1 -> {
                if (!ProjectConfig.config.isAdFree) {
                    // Leaves convert entirely, with the row untouched, when the context is not a
                    // MainActivity.
                    val activity = context as? MainActivity ?: return
                    val adContentContainer: LinearLayout = holder.itemView.findViewById(R.id.ll_ad_content)
                    if (adContentContainer.childCount <= 0 || adContentContainer.visibility == View.GONE) {
                        AdBannerHelper.showAd(activity, adContentContainer)
                        adContentContainer.visibility = View.VISIBLE
                    }
                } else {
                    // In ad-free mode the container is emptied on every bind, and its visibility
                    // is left as it was.
                    val adContentContainer: LinearLayout = holder.itemView.findViewById(R.id.ll_ad_content)
                    adContentContainer.removeAllViews()
                }
            }

            3 -> {
                val welfareTools =
                    item as CalendarItemData<CommonItemData<WelfareData>>
                bindWelfare(
                    holder = holder,
                    itemData = welfareTools
                )
            }

            // Same binding as type 3; only the type number differs.
            4 -> {
                val welfareTools =
                    item as CalendarItemData<CommonItemData<WelfareData>>
                bindWelfare(
                    holder = holder,
                    itemData = welfareTools
                )
            }

            5 -> {
                val constellationData = item as CalendarItemData<ConstellationData>
                bindConstellation(
                    holder = holder,
                    itemData = constellationData
                )
            }

            6 -> {
                val timeAvoidDetails = item as CalendarItemData<List<TimeAvoidData>>
                bindTimeAvoid(
                    holder = holder,
                    itemData = timeAvoidDetails
                )
            }

            7 -> {
                val calendarFestival = item as CalendarItemData<List<UpcomingFestivals>>
                bindFestival(
                    holder = holder,
                    itemData = calendarFestival
                )
            }

            8 -> {
                val trafficRestriction = item as CalendarItemData<TrafficRestrictionResult>
                bindTrafficRestriction(
                    holder = holder,
                    itemData = trafficRestriction
                )
            }

            9 -> {
                val calendarSpiritualSwab = item as CalendarItemData<SpiritualSwaData>
                bindSpiritual(
                    holder = holder,
                    itemData = calendarSpiritualSwab
                )
            }

            10 -> {
                val calendarTodayInHistory = item as CalendarItemData<TodayInHistoryData>
                bindTodayInHistory(
                    holder = holder,
                    itemData = calendarTodayInHistory
                )
            }

            // The toast is shown at bind time rather than on a tap, and no click is wired for this
            // row.
            11 -> {
                ToastUtil.showShort("工具隐藏")
            }

            // Each of the three tool entries gets a throttled click showing a fixed toast.
            // getViewOrNull lets a layout without one of the entries skip it instead of throwing.
            12 -> {
                val llRqjg = holder.getViewOrNull<View>(R.id.item_other_tools_rqjg_any)
                val llSjzh = holder.getViewOrNull<View>(R.id.item_other_tools_sjzh_any)
                val llGlznl = holder.getViewOrNull<View>(R.id.item_other_tools_glznl_any)
                llRqjg?.throttleClick(action = ToolHiddenToastOne)
                llSjzh?.throttleClick(action = ToolHiddenToastFour)
                llGlznl?.throttleClick(action = ToolHiddenToastTwo)
            }

            // The toast fires during binding, and only when the layout contains the encouragement
            // container.
            13 -> {
                val llContainer = holder.getViewOrNull<View>(R.id.fl_container_encouragement)
                if (llContainer != null) {
                    ToastUtil.showShort("工具隐藏")
                }
            }

            // The whole Gregorian-to-lunar block becomes one throttled tap target.
            14 -> {
                val llContainer = holder.getViewOrNull<View>(R.id.clGregorian2Lunar)
                llContainer?.throttleClick(action = ToolHiddenToastFive)
            }

            // Same bind-time toast as type 11, for both row types sharing this layout.
            16, 17 -> {
                ToastUtil.showShort("工具隐藏")
            }

            // Both inquiry texts get throttled taps that show the fixed toasts.
            18 -> {
                val tvInfoInquirt1 =
                    holder.getViewOrNull<View>(R.id.tv_info_inquirt1)
                val tvInfoInquirt2 =
                    holder.getViewOrNull<View>(R.id.tv_info_inquirt2)
                tvInfoInquirt1?.throttleClick(action = ToolHiddenToastSix)
                tvInfoInquirt2?.throttleClick(action = ToolHiddenToastThree)
            }

            // Three entries open FestivalAndSolarTermActivity through three different launchers,
            // one for each list it can show.
            19 -> {
                holder.getView<ShapeLinearLayout>(R.id.ll_festival).setOnClickListener {
                    FestivalAndSolarTermActivity.launchPublicFestival(context)
                }
                holder.getView<ShapeLinearLayout>(R.id.ll_solar_terms).setOnClickListener {
                    FestivalAndSolarTermActivity.launchSolarTerms(context)
                }
                holder.getView<ShapeLinearLayout>(R.id.ll_holiday).setOnClickListener {
                    FestivalAndSolarTermActivity.launchHoliday(context)
                }
            }

            // Shows the weather only when both address and weatherHomeBean are non-null. If either
            // is null, the row switches to the no-permission state with its prompt and icon.
            15 -> {
                val llRecentWeatherNoPermission =
                    holder.getViewOrNull<View>(R.id.llRecentWeatherNoPermission)
                val tvNoPermission = holder.getView<TextView>(R.id.tv_no_permission)
                val ivWeather = holder.getView<ImageView>(R.id.iv_weather)
                val groupWeather = holder.getView<Group>(R.id.group_weather)

                val recentWeather = item.data as RecentWeatherData

                if (recentWeather.address == null || recentWeather.weatherHomeBean == null) {
                    // INVISIBLE rather than GONE, so the weather views keep their space in the
                    // layout while the prompt is shown over the row.
                    groupWeather.visibility = View.INVISIBLE
                    tvNoPermission.visibility = View.VISIBLE
                    llRecentWeatherNoPermission?.visibility = View.VISIBLE
                    ivWeather.setImageResource(R.drawable.ic_weather_no_permission)
                } else {
                    llRecentWeatherNoPermission?.visibility = View.GONE
                    tvNoPermission.visibility = View.GONE
                    groupWeather.visibility = View.VISIBLE

                    val tvLocation = holder.getView<TextView>(R.id.tv_location)
                    tvLocation.text = recentWeather.address!!.areaName

                    // Replaces the no-permission image that a previous bind may have left, before
                    // setWeatherIcon applies the current sky condition.
                    ivWeather.setImageResource(R.drawable.level_weather)
                    recentWeather.weatherHomeBean?.let {
                        val realtimeData = it.realtimeData
                        TextConverter.setWeatherIcon(ivWeather, realtimeData.skycon)

                        val weatherText = holder.getView<TextView>(R.id.tv_weather_desc)
                        weatherText.text = TextConverter.getWeatherDesc(realtimeData.skycon)
                        val tvTemperature = holder.getView<TextView>(R.id.tv_temperature)
                        // The temperature is interpolated as is with ℃ appended, for example a
                        // value of 23.5 shows as 23.5℃, with no rounding here.
                        tvTemperature.text =
                            "${realtimeData.temperature}℃"
                    }
                }
                // These clicks are wired in both states. The no-permission panel forwards a
                // throttled tap to bottomClickListener.
                llRecentWeatherNoPermission?.throttleClick(
                    action = {
                        bottomClickListener?.onClick()
                    }
                )
                // Switches the main screen to tab 2 through EventBus, so whatever subscribes to
                // MainTabEvent performs the switch.
                val tvGo = holder.getView<TextView>(R.id.tv_go)
                tvGo.setOnClickListener {
                    EventBus.getDefault().post(MainTabEvent(2))
                }
            }
        }
    }

    /**
     * Jumps the most recently bound calendar row to the given date. Before any type 0 row has
     * bound, calendarView is null and the call does nothing.
     */
    fun setCalendarDate(date: Date) {
        calendarView?.jumpDate(CalendarDates.toLocalDate(date))
    }

    fun setConstellationListener(listener: ConstellationListener) {
        this.constellationListener = listener
    }

    fun setCalendarListener(listener: CalendarListener) {
        this.calendarListener = listener
    }

    /**
     * Rebuilds the 4-column tool grid on every bind: a new CalendarCommonItemAdapter and a new
     * layout manager replace the old ones, then item.list is handed over. The more link casts
     * context straight to MainActivity, so this row must be hosted in one.
     */
    private fun bindWelfare(
        holder: BaseViewHolder,
        itemData: CalendarItemData<CommonItemData<WelfareData>>
    ) {
        val item = itemData.data
        holder.setText(com.jallenia.ad.R.id.tv_title, item.title)
        holder.getView<TextView>(R.id.tv_more).setOnClickListener {
            val intent = Intent(context, MoreToolsActivity::class.java)
            (context as MainActivity).startActivity(intent)
        }
        val recyclerView = holder.getView<RecyclerView>(R.id.recycle_view)
        val adapter = CalendarCommonItemAdapter()
        // Turns off the inner grid's own nested scrolling so that drags scroll the outer list.
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.layoutManager =
            StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL)
        // A recycled row keeps its decoration, so it is added once.
        if (recyclerView.itemDecorationCount == 0) recyclerView.addItemDecoration(
            GridDividerItemDecoration(ResourceUtil.dp2px(20), ResourceUtil.dp2px(10), 0)
        )
        recyclerView.adapter = adapter
        adapter.setList(item.list)
    }

    /**
     * Shows every entry in a horizontal hour strip, then fills the detail block from the first
     * entry whose isCurrentTime is true. If no entry is current, the detail views keep whatever an
     * earlier bind of this view put there.
     */
    private fun bindTimeAvoid(
        holder: BaseViewHolder,
        itemData: CalendarItemData<List<TimeAvoidData>>
    ) {
        holder.itemView.setOnClickListener {
            val intent = Intent(context, TimeAvoidDetailsActivity::class.java)
            (context as? MainActivity)?.startActivity(intent)
        }
        val recyclerView =
            holder.getView<RecyclerView>(R.id.recycle_time_avoid)
        // A new strip adapter is created and attached on every bind.
        val hourAdapter = NewLunarAvoidAdapter(R.layout.item_new_lunar_avoid, null)
        val manager = LinearLayoutManager(recyclerView.context)
        manager.orientation = LinearLayoutManager.HORIZONTAL
        recyclerView.layoutManager = manager
        recyclerView.adapter = hourAdapter
        hourAdapter.setList(itemData.data)

        // Only the entry for the current time slot fills the detail views
        for (i in itemData.data) {
            // A null isCurrentTime counts as not current.
            if (i.isCurrentTime == null) {
                continue
            }
            if (!i.isCurrentTime!!) continue
            holder.setText(R.id.tv_time_avoid, i.tianZhi + i.time + "时")

            holder.setText(com.jallenia.ad.R.id.tv_time, i.solarTime.toString())
            // Only the exact jiXiong value 吉 selects the lucky icon. Any other value, null
            // included, selects the fierce one.
            if ("吉" == i.jiXiong) {
                holder.setBackgroundResource(
                    R.id.img_fierce_lucky,
                    R.drawable.icon_avoid_details_lucky
                )
            } else {
                holder.setBackgroundResource(
                    R.id.img_fierce_lucky,
                    R.drawable.icon_avoid_details_fierce
                )
            }
            val lunar = i.lunar

            // When lunar is null, each ?. part renders as the text null inside the template
            // instead of failing.
            holder.setText(
                R.id.tv_rush,
                "冲${lunar?.chongShengXiao}(${lunar?.chongGan}${lunar?.chong})煞${lunar?.sha}"
            )
            holder.setText(
                R.id.tv_god,
                "财神-${lunar?.positionCaiDesc} 喜神-${lunar?.positionXiDesc} 福神-${lunar?.positionFuDesc} 阳贵-${lunar?.positionYangGuiDesc}"
            )

            val mRecycleShould = holder.getView<RecyclerView>(R.id.recycle_should)
            // The yi and ji lists each get a new 6-column grid and adapter, and a null list
            // becomes empty.
            mRecycleShould.layoutManager =
                GridLayoutManager(context, 6)
            val shouldAdapter =
                TimeAvoidShouldAdapter(R.layout.item_time_avoid_should_avoid, null)
            mRecycleShould.adapter = shouldAdapter
            shouldAdapter.setList(lunar?.yi ?: ArrayList())

            val mRecycleAvoid = holder.getView<RecyclerView>(R.id.recycle_avoid)
            mRecycleAvoid.layoutManager = GridLayoutManager(context, 6)
            val avoidAdapter = TimeAvoidShouldAdapter(R.layout.item_time_avoid_should_avoid, null)
            mRecycleAvoid.adapter = avoidAdapter
            avoidAdapter.setList(lunar?.ji ?: ArrayList())
            // Stops after the first current entry, so later entries marked current are ignored.
            break
        }

    }


    /**
     * Unlike bindWelfare, the child list is set up only once per view. A null layoutManager marks
     * a RecyclerView that was never set up, and only then does it get its adapter, vertical layout
     * and 1dp divider. Later binds reuse that adapter and only call setList. A tap anywhere on the
     * row casts context to MainActivity and opens FestivalAndSolarTermActivity.
     */
    private fun bindFestival(
        holder: BaseViewHolder,
        itemData: CalendarItemData<List<UpcomingFestivals>>
    ) {
        holder.itemView.setOnClickListener {
            val intent = Intent(context, FestivalAndSolarTermActivity::class.java)
            (context as MainActivity).startActivity(intent)
        }

        val recyclerView = holder.getView<RecyclerView>(R.id.festival_recyclerView)
        var childAdapter: FestivalAdapter? = null
        // Guards the divider as well, since adding it on each rebind would stack duplicate
        // decorations.
        if (recyclerView.layoutManager == null) {
            val adapter =
                FestivalAdapter(R.layout.festival_child_item_layout, null)
            val linearLayoutManager =
                androidx.recyclerview.widget.LinearLayoutManager(recyclerView.context)
            linearLayoutManager.orientation =
                androidx.recyclerview.widget.LinearLayoutManager.VERTICAL

            recyclerView.addItemDecoration(
                HorizontalDividerItemDecoration.Builder(recyclerView.context)
                    .size(ResourceUtil.dp2px(1))
                    .color(Color.parseColor("#FFE9E9E9"))
                    .build()
            )
            recyclerView.layoutManager = linearLayoutManager
            recyclerView.adapter = adapter
        }
        // Reads the adapter back from the view, so a first bind and a rebind follow the same path.
        // If the view holds some other adapter type, setList is skipped.
        if (recyclerView.adapter is FestivalAdapter) {
            childAdapter = recyclerView.adapter as FestivalAdapter
        }
        childAdapter?.apply {
            setList(itemData.data)
        }
    }

    /**
     * Shows the sign's jixiong wrapped in 【】, its biaoti, and up to four verses parsed from
     * qianshi. The verses fill tv_5, tv_4, tv_3 and tv_2 in that order.
     */
    private fun bindSpiritual(
        holder: BaseViewHolder,
        itemData: CalendarItemData<SpiritualSwaData>
    ) {
        val sign = itemData.data.sign
        holder.setText(R.id.tv_7, "【" + sign.jixiong + "】")
        // toString turns a null biaoti into the text null.
        holder.setText(R.id.tv_6, sign.biaoti.toString())
        val verses = ArrayList<String>()
        if (sign.qianshi != null) {
            val q = sign.qianshi!!

            // Strips every quote and square bracket, then splits on commas. For example, ["line
            // one","line two"] becomes line one,line two and then two verses. A comma inside a
            // verse splits it too, and an empty qianshi yields one empty verse.
            q.replace("\"", "").replace("[", "").replace("]", "").split(",").toTypedArray()
                .forEach { item ->
                    verses.add(item)
                }
        }
        // Views for missing verses are not cleared, so a recycled row can still show verses from
        // an earlier sign.
        if (verses.size > 0) {
            holder.setText(R.id.tv_5, verses[0])
        }

        if (verses.size > 1) {
            holder.setText(R.id.tv_4, verses[1])
        }

        if (verses.size > 2) {
            holder.setText(R.id.tv_3, verses[2])
        }

        if (verses.size > 3) {
            holder.setText(R.id.tv_2, verses[3])
        }

        // When id is 0, no listener is set here, so the image keeps any listener from an earlier
        // bind of this view. The callback reads dbInsertId from itemData at tap time.
        if (sign.id != 0) {
            holder.getView<ImageView>(com.jallenia.base.R.id.iv_1).setOnClickListener {
                signListener?.onSignClick(itemData.data.dbInsertId)
            }
        }

        // Opens SmartLotActivity when the context is a MainActivity. Otherwise the tap does
        // nothing.
        holder.getView<TextView>(R.id.tv_change_lot).setOnClickListener {
            val intent = Intent(context, SmartLotActivity::class.java)
            (context as? MainActivity)?.startActivity(intent)
        }
    }

    /**
     * Needs at least two limit entries to show the two-day detail. With fewer, the add-city panel
     * is shown instead and a tap on the row does nothing. The title depends only on whether city
     * is empty.
     */
    private fun bindTrafficRestriction(
        holder: BaseViewHolder,
        itemData: CalendarItemData<TrafficRestrictionResult>
    ) {
        val data = itemData.data
        holder.itemView.setOnClickListener {
            // The whole result goes into the extra trafficRestriction_data through an explicit
            // Serializable cast, which throws if TrafficRestrictionResult does not implement
            // Serializable.
            if (itemData.data.limits.size >= 2) {
                val intent = Intent(context, RestrictionRulesActivity::class.java)
                intent.putExtra("trafficRestriction_data", itemData.data as Serializable)
                (context as? MainActivity)?.startActivity(intent)
            }
        }

        val cityName = data.city

        if (cityName.isNotEmpty()) {
            holder.setText(com.jallenia.ad.R.id.tv_title, "车辆限行")
            holder.getView<ShapeLinearLayout>(R.id.ll_city).visibility = View.VISIBLE
            holder.getView<TextView>(R.id.tv_city).text = data.city
        } else {
            holder.getView<ShapeLinearLayout>(R.id.ll_city).visibility = View.GONE
            holder.setText(com.jallenia.ad.R.id.tv_title, "有车一族请关注限行信息")
        }

        if (data.limits.size >= 2) {
            holder.setVisible(R.id.cl_traffic_deTail, true)
            holder.setVisible(R.id.cl_add_city, false)
            // Only the first two entries are shown, and any further limits are ignored.
            val firstData = data.limits[0]
            val secondData = data.limits[1]
            // Each date string is parsed and turned back into a day label by DateTextUtil.
            holder.setText(
                R.id.tv_data1,
                DateTextUtil.toDayLabel(DateTextUtil.parse(firstData.date))
            )
            holder.setText(
                R.id.tv_data2,
                DateTextUtil.toDayLabel(DateTextUtil.parse(secondData.date))
            )
            val flData1 = holder.getView<FlexboxLayout>(R.id.fl_data1)
            val flData2 = holder.getView<FlexboxLayout>(R.id.fl_data2)
            // The flex rows persist across rebinds, so they are emptied first. Without this,
            // plates from earlier binds would pile up.
            flData1.removeAllViews()
            flData2.removeAllViews()
            // Numeric plates are drawn on a fixed-size badge
            val plateBadge: (String) -> TextView = { str ->
                TextView(context).apply {
                    layoutParams =
                        FlexboxLayout.LayoutParams(
                            ResourceUtil.dp2px(32),
                            ResourceUtil.dp2px(32)
                        ).apply {
                            setMarginStart(ResourceUtil.dp2px(5))
                            setMarginEnd(ResourceUtil.dp2px(5))
                        }
                    gravity = Gravity.CENTER
                    setTextColor(Color.WHITE)
                    textSize = 17f
                    typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    setBackgroundResource(R.drawable.ic_limit_bg)
                    text = str
                }
            }
            // Wrap-content text with no background, used for the no-restriction placeholder and
            // for any plate entry that is not all digits.
            val plainLabel: (String) -> TextView = { str ->
                TextView(context).apply {
                    layoutParams =
                        FlexboxLayout.LayoutParams(
                            FlexboxLayout.LayoutParams.WRAP_CONTENT,
                            FlexboxLayout.LayoutParams.WRAP_CONTENT
                        ).apply {
                            setMarginStart(ResourceUtil.dp2px(5))
                            setMarginEnd(ResourceUtil.dp2px(5))
                        }
                    gravity = Gravity.CENTER
                    setTextColor(Color.WHITE)
                    textSize = 17f
                    typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    text = str
                }
            }
            // An empty plate list shows one placeholder label. Otherwise Regex.matches requires
            // the whole entry to be digits, so 4 gets a badge while 4,9 or an entry with any
            // letter gets a plain label.
            if (firstData.plates.isEmpty()) {
                flData1.addView(plainLabel("不限行"))
            } else {
                for (item in firstData.plates) {
                    if (Regex("\\d+").matches(item)) {
                        flData1.addView(plateBadge(item))
                    } else {
                        flData1.addView(plainLabel(item))
                    }
                }
            }

            // The second day follows the same rule as the first.
            if (secondData.plates.isEmpty()) {
                flData2.addView(plainLabel("不限行"))
            } else {
                for (item in secondData.plates) {
                    if (Regex("\\d+").matches(item)) {
                        flData2.addView(plateBadge(item))
                    } else {
                        flData2.addView(plainLabel(item))
                    }
                }
            }
        } else {
            holder.setVisible(R.id.cl_traffic_deTail, false)
            holder.setVisible(R.id.cl_add_city, true)
            if (data.city.isNotEmpty()) {
                holder.setText(com.jallenia.ad.R.id.tv_title, "车辆限行")
            } else {
                holder.setText(com.jallenia.ad.R.id.tv_title, "有车一族请关注限行信息")
            }
        }

        // Both add-city taps are wired in every state, even when the panel is hidden.
        holder.getView<ConstraintLayout>(R.id.cl_add_city).setOnClickListener {
            addCityListener?.onAddCity()
        }
        holder.getView<View>(R.id.tv_set_city).setOnClickListener {
            addCityListener?.onAddCity()
        }
    }

    /**
     * With two or more events, it shows the first two through their own span builders and reveals
     * the divider, dot and second card. With exactly one event, it uses SingleHistorySpan and
     * hides those views. With none, it hides them and leaves tv_history_today_data1 holding
     * whatever it showed before.
     */
    private fun bindTodayInHistory(
        holder: BaseViewHolder,
        itemData: CalendarItemData<TodayInHistoryData>
    ) {
        holder.getView<View>(R.id.tv_more).setOnClickListener {
            val intent = Intent(context, TodayInHistoryActivity::class.java)
            (context as? MainActivity)?.startActivity(intent)
        }
        val data = itemData.data
        // dayMonth is shown as given, with no formatting here.
        holder.setText(R.id.tv_history_today_date, data.dayMonth)
        val mTextView1 = holder.getView<TextView>(R.id.tv_history_today_data1)
        val mTextView2 = holder.getView<TextView>(R.id.tv_history_today_data2)
        if (data.list.size > 1) {
            val html1 = SpanHelper.buildSpan(FirstHistorySpan(data.list[0]))
            val html2 = SpanHelper.buildSpan(SecondHistorySpan(data.list[1]))
            mTextView1.text = html1
            mTextView2.text = html2
            holder.setVisible(R.id.view, true)
            holder.setVisible(R.id.fl_point, true)
            holder.setVisible(R.id.shapeConstraintLayout, true)
        } else if (data.list.size == 1) {
            val html1 = SpanHelper.buildSpan(SingleHistorySpan(data.list[0]))
            mTextView1.text = html1
            holder.setVisible(R.id.view, false)
            holder.setVisible(R.id.fl_point, false)
            holder.setVisible(R.id.shapeConstraintLayout, false)
        } else {
            holder.setVisible(R.id.view, false)
            holder.setVisible(R.id.fl_point, false)
            holder.setVisible(R.id.shapeConstraintLayout, false)
        }
    }

    /**
     * Sets up the calendar header in this order: the ad banner or its removal, the free-ad button,
     * the title and content taps, then the Miui10Calendar with holiday marks and a change
     * listener. The listener rewrites the header texts and notifies dateSelectedListener.
     * Everything is registered again on each bind, so calendarView and the callbacks refer to the
     * latest bound row.
     */
    private fun bindCalendar(
        holder: BaseViewHolder,
        itemData: CalendarItemData<CalendarHoliday>
    ) {
        val ivFreeAd = holder.getView<LinearLayout>(R.id.iv_free_ad)
        val tvTitle = holder.getView<AppCompatTextView>(R.id.tv_tab_almanac_calendar)
        if (!ProjectConfig.config.isAdFree) {
            // 只有在context是MainActivity时才显示广告
            val mainActivity = context as? MainActivity
            if (mainActivity != null) {
                val container: FrameLayout = holder.itemView.findViewById(R.id.ad_content)
                if (container.childCount <= 0 || container.visibility == View.GONE) {
                    // A banner is requested only when the payload's load flag is true and the
                    // container is empty or hidden.
                    if (itemData.data.load) {
                        AdBannerHelper.showAd(mainActivity, container)
                        container.visibility = View.VISIBLE
                    }
                }
            }

            // Casts context to AdBaseActivity when tapped, then starts the free-ad video with
            // false and ShowAdAction as arguments.
            ivFreeAd.setOnClickListener {
                AdBannerHelper.showFreeAdVideo(context as AdBaseActivity<*, *>, false, ShowAdAction)
            }
            // The button is shown only while ads are on, and hidden in the ad-free branch.
            ivFreeAd.visibility = View.VISIBLE
        } else {
            val container: FrameLayout = holder.itemView.findViewById(R.id.ad_content)
            container.removeAllViews()
            ivFreeAd.visibility = View.GONE
        }

        tvTitle.setOnClickListener {
            calendarListener?.onCalendarChange()
        }
        // Taps on the content area select tab 1 on MainActivity. Outside a MainActivity they do
        // nothing.
        holder.getView<View>(R.id.cl_content).setOnClickListener {
            (context as? MainActivity)?.selectTab(1)
        }
        // Parses the cached holiday JSON again on every bind. If the cached string is null, Gson
        // returns null, and that null is passed on to HolidayCalendarAdapter.
        val holidayJson = CacheUtil.getSharedPreferences("holiday")
        val yearByHoliday = Gson().fromJson(holidayJson, YearByHoliday::class.java)
        calendarView = holder.getView(R.id.miui10Calendar)
        calendarView?.setCalendarAdapter(HolidayCalendarAdapter(yearByHoliday))
        // Only the fourth argument, the selected date, is used. A null date skips the whole
        // update.
        calendarView?.setOnCalendarChangedListener { _, _, _, localDate, _ ->
            if (localDate == null) return@setOnCalendarChangedListener
            // The lunar date is built from year, month and day. monthOfYear counts from 1, which
            // is also what Solar.fromYmd takes.
            val date: Date = CalendarDates.parseDate(localDate.toString())
            val lunar: Lunar = Solar.fromYmd(localDate.year, localDate.monthOfYear, localDate.dayOfMonth).lunar
            dateSelectedListener?.onDateSelected(
                date = date,
                lunar = lunar,
                title = (localDate.year).toString() + "年" + (localDate.monthOfYear).toString() + "月"
            )
            tvTitle.text =
                (localDate.year).toString() + "年" + (localDate.monthOfYear).toString() + "月"
            // Shows the lunar month and day in Chinese numerals, such as month text then 月 then
            // day text.
            holder.setText(
                R.id.tv_today_almanac_day,
                lunar.monthInChinese + "月" + lunar.dayInChinese
            )
            // Debug logging only. The week number and day gap are computed for the log and shown
            // nowhere.
            LogUtil.d("zfj", "localDate：$localDate")
            LogUtil.d("zfj", "date：$date")
            LogUtil.d("zfj", "周：" + Calendar.getInstance().apply { time = date }.get(Calendar.WEEK_OF_YEAR))
            LogUtil.d("zfj", "lunar：" + lunar.toFullString())
            LogUtil.d("zfj", "时间差：" + (date.time - Date().time))
            // The gap is whole days, truncated. For example, dates 36 hours apart log 1, in either
            // direction because of abs.
            LogUtil.d("zfj", "difDay：" + Math.abs(date.time - Date().time) / 1000 / 60 / 60 / 24)
            // Builds year年month月day日 followed by the weekday name from DateTextUtil.
            holder.setText(
                R.id.tv_lunar_first,
                localDate.year.toString() + "年" + localDate.monthOfYear + "月" + localDate.dayOfMonth + "日 " + DateTextUtil.weekDayName(
                    localDate.dayOfWeek
                )
            )

            val dot = "·"
            // The first non-null of shuJiu (数九) and fu (伏) decides the text, each shown after a
            // "·" prefix. If both are null, a composed lunar date line is shown without the
            // prefix.
            if (lunar.shuJiu != null) {
                holder.setText(
                    R.id.tv_lunar_second, dot + lunar.shuJiu.name +
                            "第" + lunar.shuJiu.index + "天"
                )
            } else if (lunar.fu != null) {
                holder.setText(
                    R.id.tv_lunar_second, dot + lunar.fu +
                            "第" + lunar.fu.index + "天"
                )
            } else {
                // With neither shuJiu nor fu, shows the stem-branch year with its zodiac animal,
                // then the stem-branch month and day.
                holder.setText(
                    R.id.tv_lunar_second,
                    lunar.yearInGanZhi + lunar.yearShengXiao + "年 " + lunar.monthInGanZhi + "月 " + lunar.dayInGanZhi + "日"
                )
            }
        }
    }

    /**
     * Clamps fortuneLevel into 0..5, writing the result back to the data object, then draws
     * exactly five icons: fortuneLevel filled ones followed by 5 − fortuneLevel empty ones. A
     * level of 7 becomes 5 filled and 0 empty, and −2 becomes 0 filled and 5 empty.
     */
    private fun bindConstellation(
        holder: BaseViewHolder,
        itemData: CalendarItemData<ConstellationData>
    ) {
        val mData = itemData.data
        val llFortuneLevel = holder.getView<View>(R.id.ll_fortune_level)
        if (mData.fortuneLevel > 5) {
            mData.fortuneLevel = 5
        }
        if (mData.fortuneLevel < 0) {
            mData.fortuneLevel = 0
        }

        // The cast smart-casts the view for the rest of the method and throws if ll_fortune_level
        // is not a LinearLayout.
        llFortuneLevel as LinearLayout
        // Cleared first so that a rebind does not append a second set of icons.
        llFortuneLevel.removeAllViews()
        for (i in 0 until mData.fortuneLevel) {
            val imageView = ImageView(context)
            imageView.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(ResourceUtil.dp2px(2), 0, 0, 0)
            }
            imageView.background =
                context.resources.getDrawable(
                    R.drawable.constellations_level_o
                )
            llFortuneLevel.addView(imageView)
        }
        for (i in 0 until (5 - mData.fortuneLevel)) {
            val imageView = ImageView(context)
            imageView.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(ResourceUtil.dp2px(2), 0, 0, 0)
            }
            imageView.background =
                context.resources.getDrawable(R.drawable.constellations_level_w)
            llFortuneLevel.addView(imageView)
        }
        holder.setText(R.id.tv_paired_constellations, mData.paired_constellations)
        holder.setText(R.id.tv_lucky_number, mData.lucky_number)
        holder.setText(R.id.tv_lucky_color, mData.lucky_color)
        holder.setText(com.jallenia.ad.R.id.tv_content, mData.content)
        // Both the date range and the background come from ConstellationHelper, keyed by the same
        // index.
        holder.setText(
            R.id.tv_constellation_date,
            ConstellationHelper.getConstellation(mData.index).dateRange()
        )
        ConstellationHelper.loadBackground(
            holder.getView(R.id.iv_constellation_bg),
            mData.index
        )
        // Three separate tap targets all ask the host to change the constellation.
        holder.getView<ImageView>(R.id.iv_change_constellations).setOnClickListener {
            constellationListener?.onConstellationChange()
        }
        holder.getView<ImageView>(R.id.iv_constellation_bg).setOnClickListener {
            constellationListener?.onConstellationChange()
        }
        holder.getView<TextView>(R.id.tv_constellation_date).setOnClickListener {
            constellationListener?.onConstellationChange()
        }
        // Opens HoroscopeActivity with the index under the extra ConstellationIndex. The cast to
        // MainActivity has no fallback.
        holder.getView<ConstraintLayout>(R.id.cl_item).setOnClickListener {
            val intent = Intent(context, HoroscopeActivity::class.java)
            intent.putExtra("ConstellationIndex", mData.index)
            (context as MainActivity).startActivity(intent)
        }
    }
}
