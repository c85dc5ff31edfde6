/*
 * Formats days relative to the device clock. dayFrom offsets a fresh Calendar by whole days, and
 * the text helpers format that result, so every call reads the clock anew.
 */
package unnamed

import com.jallenia.base.manager.CommonManager
import com.jallenia.base.util.TimeUtil
import java.util.Calendar
import java.text.SimpleDateFormat
import java.util.Date
import org.joda.time.LocalDate
import java.util.Locale

/**
 * Dates of the calendar as texts.
 */
object CalendarDates {
    /** Today as yyyy-MM-dd. */
    fun getCurrentDayString(): String = TimeUtil.getCurrDayString()

    fun dayOfMonth(): Int = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
    fun today(): String = getCurrentDayString()

    /**
     * add rolls over month and year ends, so offset 1 on the last day of December gives the first
     * of January. DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so dayText subtracts 1 to
     * index its string from 日.
     */
    private fun dayFrom(offset: Int): Calendar = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, offset) }

    /** The day [offset] days from today as MM/dd. */
    fun dateText(offset: Int): String = SimpleDateFormat("MM/dd", Locale.CHINA).format(dayFrom(offset).time)

    /** 昨天, 今天, 明天, else the weekday (周一...周日) of the day [offset] days from today. */
    fun dayText(offset: Int): String = when (offset) {
        -1 -> "昨天"
        0 -> "今天"
        1 -> "明天"
        else -> "周" + "日一二三四五六"[dayFrom(offset).get(Calendar.DAY_OF_WEEK) - 1]
    }

    /** The week from today, yyyy-MM-dd. */
    fun recentDates(): List<String> = (0 until 7).map { SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(dayFrom(it).time) }

    /** The labels of [recentDates]. */
    fun weekDates(): List<String> = (0 until 7).map { dayText(it) }

    /**
     * Uses the Date's fields in the default time zone, so the day matches the one the device
     * calendar shows.
     */
    fun toLocalDate(date: Date): LocalDate = LocalDate.fromDateFields(date)

    /** The start of the day "yyyy-M-d" (zero-padded or not). */
    fun parseDate(text: String): Date = SimpleDateFormat("yyyy-M-d", Locale.CHINA).parse(text)!!
}

/** The date as yyyy-MM-dd. */
fun Date.toDateString(): String = CommonManager.SIMPLE_DATE_FORMAT_2.format(this)
