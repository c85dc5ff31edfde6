/*
 * Sends usage events to the debug log under the Statistics tag and holds the list of life-index
 * keys.
 */
package unnamed

import com.jallenia.base.util.LogUtil

/**
 * Usage events. The analytics service is not part of this build, so events go to the log.
 */
object StatisticsHelper {
    fun onEvent(event: String) {
        LogUtil.d("Statistics", event)
    }

    fun trackEvent(event: String) = onEvent(event)

    fun recordEvent(event: String?) {
        // A null event is dropped and not logged.
        if (event != null) onEvent(event)
    }

    /** The keys of the life indices in the server's order; the life detail screen takes them as its type. */
    fun lifeIndexKeys(): List<String> = listOf("umbrella", "flu", "travel", "airing", "morningSport", "dressing", "fishing", "uv")
}
