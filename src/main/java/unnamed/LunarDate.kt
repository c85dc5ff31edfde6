/*
 * Wraps the lunar-calendar library's Lunar for one moment and exposes its numbers and Chinese
 * names. The get-prefixed methods answer the same values under other names.
 */
package unnamed

import com.nlf.calendar.Lunar
import com.nlf.calendar.Solar
import java.util.Calendar
import java.util.Date

/**
 * The lunar date of a moment, read from the day and hour that the phone's calendar shows for it: year,
 * month (1-12, a leap month under its own number), day, the index of its double hour (0 = 子), and its
 * names in Chinese and in the sexagenary (干支) cycle.
 */
class LunarDate(date: Date) {
    private val lunar: Lunar = Solar.fromCalendar(Calendar.getInstance().apply { time = date }).lunar

    fun year(): Int = lunar.year

    /**
     * The library marks a leap month with a negative number, and abs drops the sign, so a leap
     * fourth month reads 4 just like the plain one.
     */
    fun month(): Int = Math.abs(lunar.month)

    fun day(): Int = lunar.day

    /**
     * Double-hour index 0-11, the numbering that LunarTextUtil.hourName takes.
     */
    fun hourIndex(): Int = lunar.timeZhiIndex

    fun getYear(): Int = year()

    fun getMonth(): Int = month()

    fun getDay(): Int = day()

    fun getTimeIndex(): Int = hourIndex()

    fun yearInChinese(): String = lunar.yearInChinese

    fun monthInChinese(): String = lunar.monthInChinese

    fun dayInChinese(): String = lunar.dayInChinese

    fun yearGan(): String = lunar.yearGan

    fun yearZhi(): String = lunar.yearZhi

    fun monthInGanZhi(): String = lunar.monthInGanZhi

    fun dayInGanZhi(): String = lunar.dayInGanZhi

    companion object {
        fun fromDate(date: Date): LunarDate = LunarDate(date)
    }
}
