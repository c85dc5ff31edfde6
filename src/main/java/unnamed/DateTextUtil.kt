/*
 * Labels dates for the feed by counting whole days from today with joda-time, and parses them
 * through CalendarDates.
 */
package unnamed

import org.joda.time.Days
import org.joda.time.LocalDate
import java.util.Date

/**
 * Dates as the calendar feed shows them.
 */
object DateTextUtil {
    fun parse(text: String): Date = CalendarDates.parseDate(text)

    /** "今天", "明天", else "M月d日". */
    fun toDayLabel(date: Date): String {
        val day = CalendarDates.toLocalDate(date)
        // Past days, and days two or more ahead, fall to the month-day form, for example 5月3日.
        return when (Days.daysBetween(LocalDate.now(), day).days) {
            0 -> "今天"
            1 -> "明天"
            else -> "${day.monthOfYear}月${day.dayOfMonth}日"
        }
    }

    /** "周一" … "周日" for joda's day of week 1 (Monday) … 7 (Sunday). */
    fun weekDayName(dayOfWeek: Int): String = "周" + WeekNames.weekName(dayOfWeek % 7).last()
}
