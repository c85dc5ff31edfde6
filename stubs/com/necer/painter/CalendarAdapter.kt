// Stand-in for the cell painter of the ncalendar library (com.necer), which no registry serves:
// makes the view of one day cell and fills it for a date.
package com.necer.painter

import android.content.Context
import android.view.View
import org.joda.time.LocalDate

/**
 * The library binds today's cells, this month's cells and other months' cells through separate
 * methods, not one call with flags.
 */
abstract class CalendarAdapter {
    abstract fun getCalendarItemView(context: Context): View

    /** Fills [view] for [date]; [inMonth] is false for the days of the months around. */
    abstract fun onBindView(view: View, date: LocalDate, inMonth: Boolean, selected: Boolean)
}
