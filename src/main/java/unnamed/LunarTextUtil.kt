/*
 * Maps zero-based indices to Chinese names. An index past a table throws.
 */
package unnamed

/**
 * Names of the lunar months (index 0 = 正月), days (0 = 初一) and double hours (0 = 子时).
 */
object LunarTextUtil {
    private val months = arrayOf("正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊")
    private val tens = arrayOf("初", "十", "廿", "三")
    private val digits = arrayOf("一", "二", "三", "四", "五", "六", "七", "八", "九", "十")
    private val hours = arrayOf("子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥")

    fun monthName(index: Int): String = months[index]

    /**
     * index + 1 is the day: index 14 gives 十 + 五 = 十五 and index 20 gives 廿一. Days 20 and 30 are
     * special-cased because the tables would give 十十 and 廿十. Valid indices run 0-29.
     */
    fun dayName(index: Int): String = when (index + 1) {
        10 -> "初十"
        20 -> "二十"
        30 -> "三十"
        else -> tens[index / 10] + digits[index % 10]
    }

    fun hourName(index: Int): String = hours[index] + "时"

    fun timeName(index: Int): String = hourName(index)
}
