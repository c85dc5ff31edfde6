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
}
