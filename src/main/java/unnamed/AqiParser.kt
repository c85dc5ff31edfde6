/*
 * Parses AQI text as an Int after trimming, so a decimal text such as "68.5" also gives null.
 */
package unnamed

object AqiParser {
    /** The AQI of a text such as "68"; null when it is none. */
    fun parseAqi(aqi: String?): Int? = aqi?.trim()?.toIntOrNull()
}
