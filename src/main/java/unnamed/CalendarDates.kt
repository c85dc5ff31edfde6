package unnamed

import com.jallenia.base.util.TimeUtil

/**
 * Dates of the calendar as texts.
 */
object CalendarDates {
    /** Today as yyyy-MM-dd. */
    fun getCurrentDayString(): String = TimeUtil.getCurrDayString()
}
