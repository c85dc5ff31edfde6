// Stand-in for the month calendar of the ncalendar library (com.necer), which no registry serves:
// a grid of the weeks (Sunday first) of the shown month, each day drawn by the CalendarAdapter it is
// given. A tap selects the day (and shows its month); each selection is reported to the listener.
package com.necer.calendar

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.necer.painter.CalendarAdapter
import org.joda.time.LocalDate

/**
 * The library also reports month changes made by swiping, which this grid cannot do.
 */
enum class DateChangeBehavior { INITIALIZE, CLICK, API }

fun interface OnCalendarChangedListener {
    fun onCalendarChange(calendar: Miui10Calendar, year: Int, month: Int, localDate: LocalDate?, behavior: DateChangeBehavior)
}

/**
 * A flat month grid here: the library's calendar also folds into a week row and swipes between
 * months.
 */
class Miui10Calendar(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private var adapter: CalendarAdapter? = null
    private var listener: OnCalendarChangedListener? = null
    var selectedDate: LocalDate = LocalDate.now()
        private set

    init {
        orientation = VERTICAL
    }

    fun setCalendarAdapter(adapter: CalendarAdapter) {
        this.adapter = adapter
        draw()
    }

    /** Reports the selected day at once, as the calendar does when it starts. */
    fun setOnCalendarChangedListener(listener: OnCalendarChangedListener) {
        this.listener = listener
        select(selectedDate, DateChangeBehavior.INITIALIZE)
    }

    fun jumpDate(date: LocalDate) = select(date, DateChangeBehavior.API)

    private fun select(date: LocalDate, behavior: DateChangeBehavior) {
        selectedDate = date
        draw()
        listener?.onCalendarChange(this, date.year, date.monthOfYear, date, behavior)
    }

    private fun draw() {
        val painter = adapter ?: return
        removeAllViews()
        val first = selectedDate.withDayOfMonth(1)
        var day = first.minusDays(first.dayOfWeek % 7)
        while (day.monthOfYear == first.monthOfYear || day.isBefore(first)) {
            val row = LinearLayout(context)
            repeat(7) {
                val date = day
                val cell = painter.getCalendarItemView(context)
                painter.onBindView(cell, date, date.monthOfYear == first.monthOfYear, date == selectedDate)
                cell.setOnClickListener { select(date, DateChangeBehavior.CLICK) }
                row.addView(cell, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
                day = day.plusDays(1)
            }
            addView(row)
        }
    }
}
