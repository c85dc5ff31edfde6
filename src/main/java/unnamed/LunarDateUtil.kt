/*
 * Date helpers for the calendar views: a moment a number of days from now, and a Lunar turned into
 * the base module's LunarDate model.
 */
package unnamed

import com.jallenia.base.data.model.LunarDate
import com.nlf.calendar.Lunar
import com.nlf.calendar.Solar
import java.util.Calendar
import java.util.Date

object LunarDateUtil {
    /** The moment offset days from now. */
    fun dateAt(offset: Int): Date = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, offset) }.time

    fun toLunarDate(lunar: Lunar): LunarDate {
        // toYmd's yyyy-MM-dd text is cut at fixed places, so the string fields keep their leading
        // zeros, as with month "03".
        val ymd = lunar.solar.toYmd()
        return LunarDate().apply {
            year = ymd.substring(0, 4)
            month = ymd.substring(5, 7)
            day = ymd.substring(8, 10)
            week = lunar.solar.weekInChinese
            lunarDay = lunar.dayInChinese
            isCurrentDay = ymd == Solar.fromDate(Date()).toYmd()
        }
    }
}
