/*
 * Converts Gregorian dates to Lunar values with the com.nlf.calendar library. The list-returning
 * methods map each result through LunarDateUtil.toLunarDate.
 */
package unnamed

import com.jallenia.base.data.model.LunarDate
import com.nlf.calendar.Lunar
import com.nlf.calendar.Solar
import java.util.Date

object LunarCalendarHelper {
    /**
     * Returns one entry for each of start, start + 1, and so on, as resolved by
     * LunarDateUtil.dateAt; a count of 0 or less gives an empty list.
     */
    fun getLunarDates(start: Int, count: Int): List<LunarDate> {
        val result = mutableListOf<LunarDate>()
        for (i in 0 until count) {
            val lunarDate = Lunar.fromDate(LunarDateUtil.dateAt(start + i))
            result.add(LunarDateUtil.toLunarDate(lunarDate))
        }
        return result
    }

    /**
     * A part that is not numeric makes toInt throw NumberFormatException.
     */
    fun getLunarDateOf(year: String, month: String, day: String): List<LunarDate> {
        val result = mutableListOf<LunarDate>()
        // The parts are read as numbers; the result always holds exactly one entry.
        val lunarDate = Solar.fromYmd(year.toInt(), month.toInt(), day.toInt()).lunar
        val lunarDate2 = LunarDateUtil.toLunarDate(lunarDate)
        result.add(lunarDate2)
        return result
    }

    /**
     * Works like one step of getLunarDates, giving a single-entry list for
     * LunarDateUtil.dateAt(offset).
     */
    fun getLunarDate(offset: Int): List<LunarDate> {
        val result = mutableListOf<LunarDate>()
        var lunarDate = Lunar.fromDate(LunarDateUtil.dateAt(offset))
        var lunarDate2 = LunarDateUtil.toLunarDate(lunarDate)
        result.add(lunarDate2)
        return result
    }

    /**
     * 将公历转换为农历
     */
    fun toLunarCalendar(date: Date): Lunar {
        return Lunar.fromDate(date)
    }
}
