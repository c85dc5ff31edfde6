/*
 * Builds a constellation's date range from the start days alone. The end is the day before the
 * next sign's start, worked out in a fixed non-leap year. Hues for backgrounds step 30 degrees per
 * index, so the twelve colours go once round the wheel.
 */
package unnamed

import android.graphics.Color
import android.widget.ImageView

/**
 * The twelve constellations, index 0 = 白羊座, with their dates.
 */
object ConstellationHelper {
    val names = arrayOf("白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座", "水瓶座", "双鱼座")
    private val starts = arrayOf("3.21", "4.20", "5.21", "6.22", "7.23", "8.23", "9.23", "10.24", "11.23", "12.22", "1.20", "2.19")

    class Constellation(val name: String, private val range: String) {
        fun dateRange(): String = range
    }

    /** E.g. 白羊座 "3.21-4.19". */
    fun getConstellation(index: Int): Constellation {
        // (index + 1) % 12 wraps 双鱼座 (11) to 白羊座's start 3.21, which gives "2.19-3.20".
        val (month, day) = starts[(index + 1) % 12].split(".").map { it.toInt() }
        val end = org.joda.time.LocalDate(2001, month, day).minusDays(1)
        return Constellation(names[index], "${starts[index]}-${end.monthOfYear}.${end.dayOfMonth}")
    }

    /** A background of the constellation's own hue. */
    fun loadBackground(view: ImageView, index: Int) =
        view.setBackgroundColor(Color.HSVToColor(floatArrayOf(index * 30f, 0.25f, 1f)))
}
