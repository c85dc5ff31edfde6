/*
 * Shows a 40-day weather view for one city whose name, code and coordinates arrive as intent
 * extras. initVar reads the extras, initView styles the title bar, and loadData asks the view
 * model for daily weather and a trend summary only when all three location values are present.
 * initDataObserver then reacts to three LiveData streams: calendar days become pager pages, the
 * trend becomes a styled headline plus a rain line, and the daily list feeds the chart. The two
 * @Subscribe handlers collect day-grid adapters and move the single selected day, redrawing every
 * collected adapter.
 */
package com.jallenia.calendar.ui.weatherdetail

import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.jallenia.ad.util.ReSplashHelper
import com.jallenia.base.R
import com.jallenia.base.data.model.LunarDate
import com.jallenia.calendar.AdBaseActivity
import com.jallenia.calendar.databinding.ActivityFortyWeatherBinding
import com.jallenia.calendar.ui.weatherdetail.adapter.FortyWeatherAdapter
import com.jallenia.calendar.ui.weatherdetail.viewmodel.FortyWeatherViewModel
import com.gyf.immersionbar.ImmersionBar
import kotlin.math.max
import kotlin.math.min
import org.greenrobot.eventbus.Subscribe
import unnamed.CalendarDates
import unnamed.LunarPagerAdapter
import unnamed.SpanHelper
import unnamed.TextConverter
import unnamed.dp

class FortyWeatherActivity : AdBaseActivity<FortyWeatherViewModel, ActivityFortyWeatherBinding>() {
    /**
     * Zero means no city was supplied; loadData skips both requests in that case.
     */
    private var cityCode = 0

    /**
     * Default title, kept when the extras carry no "city" entry.
     */
    private var cityName: String = "40日天气"
    private var lon: String = ""
    private var lat: String = ""

    /**
     * Pages of days handed to the pager adapter; cleared and rebuilt on every weekDays emission.
     */
    private val weekLists = ArrayList<List<LunarDate>>()

    private var pagerAdapter = LunarPagerAdapter()

    /**
     * descList, tempList and dayList are appended in step, so index i in each refers to the same
     * entry of the weather list; keyList holds the four chart labels.
     */
    private val descList = mutableListOf<String>()
    private val keyList = mutableListOf<String>()
    private val tempList = mutableListOf<Int>()
    private val dayList = mutableListOf<String>()

    /**
     * Adapters reported through addAdapterEvent, kept so a selection change can refresh each of
     * them.
     */
    private val adapters = ArrayList<FortyWeatherAdapter>()

    /**
     * Holds the day whose select flag is set; selectLunarDate clears it here before marking the
     * new one.
     */
    private var selectedDate = LunarDate()

    /**
     * Missing keys leave the field defaults in place, so an absent "code" keeps cityCode at 0 and
     * blocks loading.
     */
    override fun initVar() {
        val bundle = intent.extras
        if (bundle != null) {
            cityName = bundle.getString("city", cityName)
            cityCode = bundle.getInt("code", 0)
            lon = bundle.getString("lon", "")
            lat = bundle.getString("lat", "")
        }
    }

    override fun initView() {
        // ImmersionBar offsets the given title bar view for the status bar so the white back icon
        // and title sit below it.
        ImmersionBar.with(this)
            .titleBar(findViewById<View>(R.id.clTitleBar))
            .init()
        val imageView: ImageView = findViewById(R.id.ivBack)
        val tvTitle: TextView = findViewById(R.id.tvTitle)

        tvTitle.text = cityName

        imageView.setImageResource(R.drawable.icon_back_white)
        tvTitle.setTextColor(Color.WHITE)

        imageView.setOnClickListener { finish() }
    }

    override fun loadData() {
        // All three values are needed by both requests; if any is missing nothing is requested.
        if (cityCode != 0 && lon.isNotEmpty() && lat.isNotEmpty()) {
            mViewModel.loadWeather(cityCode, lon, lat)
            mViewModel.loadTrend(cityCode, lon, lat)
        }
    }

    override fun getLayoutId(): Int {
        return com.cstscalendar.fish.R.layout.activity_forty_weather
    }

    override fun initDataObserver() {
        mViewModel.weekDays().observe(this) { weeks: List<LunarDate> ->
            weekLists.clear()
            val firstPage = ArrayList<LunarDate>()
            val thirdPage = ArrayList<LunarDate>()
            val secondPage = ArrayList<LunarDate>()
            // Scans for today's entry; if none is found, i ends equal to size and the else branch
            // below restarts at 0.
            var i = 0
            val size = weeks.size
            while (i < size) {
                if (weeks[i].isCurrentDay) {
                    break
                }
                i++
            }
            // Step back to the Sunday that starts the current week
            if (i < size) {
                // Each weekday label moves i back that many days, e.g. today at index 10 labelled
                // "三" gives i = 7, the "日" day; an unknown label falls back to 0.
                when (weeks[i].week) {
                    "一" -> {
                        --i
                    }

                    "二" -> {
                        i -= 2
                    }

                    "三" -> {
                        i -= 3
                    }

                    "四" -> {
                        i -= 4
                    }

                    "五" -> {
                        i -= 5
                    }

                    "六" -> {
                        i -= 6
                    }

                    "日" -> {
                    }

                    else -> {
                        i = 0
                    }
                }
            } else {
                i = 0
            }
            // The current date string is cut by fixed positions 0-4, 5-7 and 8-10, so it must be
            // laid out like yyyy-MM-dd; if it is null the three parts are null and no day matches,
            // leaving isInclude false.
            val value = mViewModel.currentDate().value
            val year = value?.substring(0, 4)
            val month = value?.substring(5, 7)
            val day = value?.substring(8, 10)
            val pageDays = weeks.subList(i, weeks.size)
            var daysFromToday = 0
            var isInclude = false
            val dayCount = pageDays.size
            var index = 0
            // Days 0-20 fill the first page and 21-41 the second, three rows of seven each;
            // daysFromToday counts first-page days from the current date onward plus every
            // second-page day, e.g. current date at index 3 gives 18 + 21 = 39.
            while (index < dayCount) {
                if (index < 21) {
                    if (pageDays[index].isCurrentDay) {
                        selectedDate = pageDays[index]
                        selectedDate.setSelect(true)
                    }
                    firstPage.add(pageDays[index])
                    if (pageDays[index].year == year && pageDays[index].month == month && pageDays[index].day == day) {
                        isInclude = true
                    }
                    if (isInclude) {
                        daysFromToday++
                    }
                } else if (index < 42) {
                    daysFromToday++
                    secondPage.add(pageDays[index])
                } else if (index < 61) {
                    if (daysFromToday >= 40) {
                        break
                    }
                    thirdPage.add(pageDays[index])
                }
                index++
            }
            // Only the first two pages are passed to the pager adapter.
            weekLists.add(firstPage)
            weekLists.add(secondPage)
            pagerAdapter.setData(weekLists)
            pagerAdapter.setListener(object : LunarPagerAdapter.Listener {})
            mDataBinding.myViewPager.adapter = pagerAdapter
            // Jumps to the first page without animation; the indicator is bound after the adapter
            // is set so it sees the page count.
            mDataBinding.myViewPager.setCurrentItem(0, false)

            mDataBinding.indicator
                .setupWithViewPager(mDataBinding.myViewPager)

        }

        mViewModel.trend().observe(this) { weather ->
            mDataBinding.tvTrend.text = when {
                // Picks a headline by which of the drop, rise and rain counts are zero; the seven
                // branches cover every mix except all three zero, which yields an empty text.
                // Example: drop 3, rise 0, rain 2 matches the fifth branch and reads "3天降温/2天有雨",
                // with each number bold at 27.dp.
                weather.dropTempDay != 0 && weather.upTempDay != 0 && weather.rainDay != 0 -> {
                    val base = 27.dp
                    SpanHelper.buildSpans {
                        SpanHelper.appendStyled(it, "${weather.dropTempDay}") { size(base); typeface(Typeface.defaultFromStyle(Typeface.BOLD)) }
                        SpanHelper.append(it, "天降温/")
                        SpanHelper.appendStyled(it, "${weather.upTempDay}") { size(base); typeface(Typeface.defaultFromStyle(Typeface.BOLD)) }
                        SpanHelper.append(it, "天升温/")
                        SpanHelper.appendStyled(it, "${weather.rainDay}") { size(base); typeface(Typeface.defaultFromStyle(Typeface.BOLD)) }
                        SpanHelper.append(it, "天有雨")
                    }
                }
                weather.dropTempDay != 0 && weather.upTempDay != 0 && weather.rainDay == 0 -> {
                    val base = 27.dp
                    SpanHelper.buildSpans {
                        SpanHelper.appendStyled(it, "${weather.dropTempDay}") { size(base); typeface(Typeface.defaultFromStyle(Typeface.BOLD)) }
                        SpanHelper.append(it, "天降温/")
                        SpanHelper.appendStyled(it, "${weather.upTempDay}") { size(base); typeface(Typeface.defaultFromStyle(Typeface.BOLD)) }
                        SpanHelper.append(it, "天升温")
                        SpanHelper.append(it, ",无雨雪天气")
                    }
                }
                weather.dropTempDay == 0 && weather.upTempDay == 0 && weather.rainDay != 0 -> {
                    val base = 27.dp
                    SpanHelper.buildSpans {
                        SpanHelper.append(it, "平均温度")
                        SpanHelper.appendStyled(it, "${weather.avgTemp}") { size(base); typeface(Typeface.defaultFromStyle(Typeface.BOLD)) }
                        SpanHelper.append(it, "°,")
                        SpanHelper.appendStyled(it, "${weather.rainDay}") { size(base); typeface(Typeface.defaultFromStyle(Typeface.BOLD)) }
                        SpanHelper.append(it, "天有雨")
                    }
                }
                weather.dropTempDay == 0 && weather.upTempDay != 0 && weather.rainDay != 0 -> {
                    val base = 27.dp
                    SpanHelper.buildSpans {
                        SpanHelper.appendStyled(it, "${weather.upTempDay}") { size(base); typeface(Typeface.defaultFromStyle(Typeface.BOLD)) }
                        SpanHelper.append(it, "天升温/")
                        SpanHelper.appendStyled(it, "${weather.rainDay}") { size(base); typeface(Typeface.defaultFromStyle(Typeface.BOLD)) }
                        SpanHelper.append(it, "天有雨")
                    }
                }
                weather.dropTempDay != 0 && weather.upTempDay == 0 && weather.rainDay != 0 -> {
                    val base = 27.dp
                    SpanHelper.buildSpans {
                        SpanHelper.appendStyled(it, "${weather.dropTempDay}") { size(base); typeface(Typeface.defaultFromStyle(Typeface.BOLD)) }
                        SpanHelper.append(it, "天降温/")
                        SpanHelper.appendStyled(it, "${weather.rainDay}") { size(base); typeface(Typeface.defaultFromStyle(Typeface.BOLD)) }
                        SpanHelper.append(it, "天有雨")
                    }
                }
                weather.dropTempDay != 0 && weather.upTempDay == 0 && weather.rainDay == 0 -> {
                    val base = 27.dp
                    SpanHelper.buildSpans {
                        SpanHelper.appendStyled(it, "${weather.dropTempDay}") { size(base); typeface(Typeface.defaultFromStyle(Typeface.BOLD)) }
                        SpanHelper.append(it, "天降温,无雨雪天气")
                    }
                }
                weather.dropTempDay == 0 && weather.upTempDay != 0 && weather.rainDay == 0 -> {
                    val base = 27.dp
                    SpanHelper.buildSpans {
                        SpanHelper.appendStyled(it, "${weather.upTempDay}") { size(base); typeface(Typeface.defaultFromStyle(Typeface.BOLD)) }
                        SpanHelper.append(it, "天升温,无雨雪天气")
                    }
                }
                else -> {
                    ""
                }


            }
            // The rain line is set separately from the headline, so it shows even when the
            // headline is empty.
            if (weather.rainDay != 0) {
                mDataBinding.tvRain.text = "预计未来40天将出现" + weather.rainDay + "天降雨"
            } else {
                mDataBinding.tvRain.text = "预计未来40天将无降雨"
            }
        }

        mViewModel.weather().observe(this) { weather ->

            var weatherName: String
            // Sentinels so the first entry always replaces both; with an empty list they stay,
            // giving labels 100000, 0 and -100000.
            var max = -100000
            var min = 100000
            val size = weather.list.size
            for (i in 0 until size) {
                max = max(max, weather.list[i].c)
                min = min(min, weather.list[i].c)
                // Both conversions run for each entry before the rain check picks which text to
                // keep.
                weatherName = TextConverter.convert(weather.list[i].a)

                val weatherEnd = TextConverter.convert(weather.list[i].b)
                // Prefer the night weather when only it mentions rain
                if (!weatherName.contains("雨") && weatherEnd.contains("雨")) {
                    weatherName = weatherEnd
                }
                descList.add(weatherName)
                tempList.add(weather.list[i].c)
                // Chart tooltip text combines the entry's date, the chosen description and its c
                // value.
                dayList.add(
                    "${weather.list[i].date} $weatherName 最高${weather.list[i].c}°"
                )
            }
            // Integer division truncates, e.g. min 12 and max 25 give 18.
            val mid = (max + min) / 2
            // Label order is the rain marker first, then min, mid and max, matching the order
            // passed to setData.
            keyList.add("雨")
            keyList.add(min.toString())
            keyList.add(mid.toString())
            keyList.add(max.toString())

            mDataBinding.weatherChart.setData(tempList, descList, keyList, dayList)
        }
    }

    @Subscribe
    fun addAdapterEvent(adapter: FortyWeatherAdapter) {
        // contains uses equals, so an adapter reported twice is kept once and notified once per
        // selection.
        if (!adapters.contains(adapter)) {
            adapters.add(adapter)
        }
    }

    override fun regEvent(): Boolean {
        return true
    }


    @Subscribe
    fun selectLunarDate(item: LunarDate) {
        // Clearing the previous flag first keeps a single day marked; notifying every collected
        // adapter lets each page redraw its cells.
        selectedDate.setSelect(false)
        item.setSelect(true)
        selectedDate = item
        for (adapter in adapters) {
            adapter.notifyDataSetChanged()
        }
    }

    override fun onResume() {
        super.onResume()
        // While ReSplashHelper reports a re-splash the resume date is left unchanged; otherwise
        // today is recorded through setLastResumeDate.
        if (ReSplashHelper.isReSplash()){
            return
        }
        setLastResumeDate(CalendarDates.today())
    }

}
