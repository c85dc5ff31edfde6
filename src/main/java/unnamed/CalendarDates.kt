package unnamed

import com.jallenia.base.manager.CommonManager
import com.jallenia.base.util.TimeUtil
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Dates of the calendar as texts.
 */
object CalendarDates {
    /** Today as yyyy-MM-dd. */
    fun getCurrentDayString(): String = TimeUtil.getCurrDayString()

    /** The start of the day of a y-M-d text. */
    fun parseDate(text: String): Date = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(text)!!
}

/** The date as yyyy-MM-dd. */
fun Date.toDateString(): String = CommonManager.SIMPLE_DATE_FORMAT_2.format(this)
