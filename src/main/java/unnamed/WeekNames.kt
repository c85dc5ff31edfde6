/*
 * Returns a weekday name by array index; any index outside 0 to 6 throws.
 */
package unnamed

/**
 * Names of the days of the week, index 0 = Sunday.
 */
object WeekNames {
    private val names = arrayOf("星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六")

    fun weekName(index: Int): String = names[index]
}
