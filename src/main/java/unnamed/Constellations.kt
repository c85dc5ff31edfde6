/*
 * Holds the twelve constellations as fixed records built once from name and date pairs. byIndex
 * returns the shared record and throws for an index outside 0..11.
 */
package unnamed

import com.cstscalendar.fish.R

/**
 * The twelve constellations, index 0 白羊座 to 11 双鱼座; the icon shows the element (火土风水).
 */
object Constellations {

    class Constellation(val constellationName: String, val description: String, val iconRes: Int)

    private val icons = intArrayOf(
        R.drawable.constellation_fire, R.drawable.constellation_earth,
        R.drawable.constellation_air, R.drawable.constellation_water
    )

    /**
     * The index i % 4 cycles through fire, earth, air and water, so 白羊座 (0) and 狮子座 (4) share the
     * fire icon.
     */
    private val all = listOf(
        "白羊座" to "3月21日-4月19日", "金牛座" to "4月20日-5月20日", "双子座" to "5月21日-6月21日",
        "巨蟹座" to "6月22日-7月22日", "狮子座" to "7月23日-8月22日", "处女座" to "8月23日-9月22日",
        "天秤座" to "9月23日-10月23日", "天蝎座" to "10月24日-11月22日", "射手座" to "11月23日-12月21日",
        "摩羯座" to "12月22日-1月19日", "水瓶座" to "1月20日-2月18日", "双鱼座" to "2月19日-3月20日"
    ).mapIndexed { i, (name, dates) -> Constellation(name, dates, icons[i % 4]) }

    fun byIndex(index: Int): Constellation = all[index]
}
