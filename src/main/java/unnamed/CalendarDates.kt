package unnamed

import com.jallenia.base.util.TimeUtil
import java.util.Calendar

/**
 * Dates of the calendar as texts.
 */
object CalendarDates {
    /** Today as yyyy-MM-dd. */
    fun getCurrentDayString(): String = TimeUtil.getCurrDayString()

    fun dayOfMonth(): Int = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
}
