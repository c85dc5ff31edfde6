/*
 * Reads the install channel from AppInfo on every call and caches nothing.
 */
package unnamed

import com.jallenia.base.config.AppInfo

/**
 * The channel the app was installed from.
 */
object ChannelManager {
    fun getRealChannel(): String = AppInfo.getChannel()
}
