package unnamed

import com.jallenia.calendar.AdBaseActivity

/**
 * Shows the app's ads. No ad network is reachable here: no ad loads, so no reward is earned.
 */
object AdBannerHelper {

    /** A rewarded video; [onRewardEarned] runs once it has been watched. */
    fun showAd(activity: AdBaseActivity<*, *>, showLoading: Boolean = false, onRewardEarned: () -> Unit) {
    }
}
