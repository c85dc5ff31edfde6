/*
 * Turns the holiday arrangement into two day sets once, at construction, so binding a cell is a
 * set lookup. Each bound cell gets its number, its mark and a text from lunar-calendar conversion.
 * Its colours are chosen by month, selection and mark.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.jallenia.base.data.bean.YearByHoliday
import com.necer.painter.CalendarAdapter
import com.nlf.calendar.Solar
import org.joda.time.LocalDate

/**
 * Draws a day of the month calendar: its number, a mark "休" (a statutory day off) or "班" (a
 * weekend made a working day) from the cached holiday arrangement, and below it the festival,
 * solar term or lunar day.
 */
class HolidayCalendarAdapter(holidays: YearByHoliday?) : CalendarAdapter() {
    private val daysOff = HashSet<LocalDate>()
    private val workDays = HashSet<LocalDate>()

    init {
        // A null arrangement leaves both sets empty, so no marks appear.
        holidays?.list?.forEach { holiday ->
            var day = LocalDate.parse(holiday.startDate)
            // Both ends are included, so a start and an end six days apart add seven days. endDate
            // is parsed again on each pass.
            while (!day.isAfter(LocalDate.parse(holiday.endDate))) {
                daysOff.add(day)
                day = day.plusDays(1)
            }
            holiday.workDays.forEach { workDays.add(LocalDate.parse(it)) }
        }
    }

    override fun getCalendarItemView(context: Context): View = TextView(context).apply {
        gravity = Gravity.CENTER
        textSize = 13f
        val pad = ResourceUtil.dp2px(6)
        setPadding(0, pad, 0, pad)
    }

    override fun onBindView(view: View, date: LocalDate, inMonth: Boolean, selected: Boolean) {
        val solar = Solar.fromYmd(date.year, date.monthOfYear, date.dayOfMonth)
        val lunar = solar.lunar
        // The text is chosen in this order: the first solar or lunar festival, then the solar
        // term, then the lunar month name on a lunar month's first day, and otherwise the lunar
        // day.
        val name = (solar.festivals + lunar.festivals).firstOrNull() ?: lunar.jieQi.ifEmpty {
            if (lunar.day == 1) lunar.monthInChinese + "月" else lunar.dayInChinese
        }
        val mark = when (date) {
            in daysOff -> " 休"
            in workDays -> " 班"
            else -> ""
        }
        (view as TextView).text = "${date.dayOfMonth}$mark\n$name"
        view.setTextColor(
            when {
                !inMonth -> Color.parseColor("#FFBBBBBB")
                selected -> Color.WHITE
                mark == " 休" -> Color.parseColor("#FFDC0308")
                else -> Color.parseColor("#FF333333")
            }
        )
        view.setBackgroundColor(if (selected) Color.parseColor("#FFEB5710") else Color.TRANSPARENT)
    }
}
