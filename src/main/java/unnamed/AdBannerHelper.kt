package unnamed

import com.jallenia.calendar.AdBaseActivity

/**
 * Ads come from the ad SDK, which this build does not have: no ad loads, so none is shown and no
 * reward is given.
 */
object AdBannerHelper {
    /** Shows a rewarded video ad; onReward runs once it has been watched. */
    fun show(activity: AdBaseActivity<*, *>, autoClose: Boolean, onReward: () -> Unit) {}
}
