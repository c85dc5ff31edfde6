/*
 * Plain EventBus payloads. Subscribers match on class, so each type is its own channel, and the
 * empty classes carry only the fact that they were posted.
 */
package unnamed

/** Ads were switched on or off. */
class AdSwitchEvent(@get:JvmName("isOpenValue") val isOpen: Boolean) {
    /**
     * The property's getter has a changed JVM name because its default name, isOpen, would clash
     * with this method.
     */
    fun isOpen(): Boolean = isOpen
}

/** A WeChat authorization code arrived, for the My page's login. */
class CodeEvent(val code: String)

/** A WeChat authorization code arrived, for the login screen. */
class LoginCodeEvent(val code: String)

/** Something on the start screen changed. */
class MainEvent

/** A login finished; type tells which way: 0 WeChat, 3 one-click, 5 WeChat bound in the ad-free VIP dialog. */
class LoginEvent(val type: Int)

/** A payment finished; type 3 is a WeChat payment. */
class PayEvent(val type: Int)

/** Membership may have changed and should be shown again. */
class RefreshVipEvent(val refresh: Boolean)

/** WeChat answered: type 1 a login (state and code of the request), type 3 a payment. */
class WechatResultEvent(val type: Int, val state: String, val code: String)

/** Posted on the main thread for the pages to refresh. */
class MainThreadEvent

/** The weather of a tool screen was found. */
class RecentWeatherToolResultEvent
