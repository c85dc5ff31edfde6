package unnamed

import com.jallenia.base.config.ProjectConfig
import com.jallenia.calendar.AdBaseActivity

/**
 * Shows the app's ads. No ad network is reachable here: no ad loads, so no reward is earned.
 */
object AdBannerHelper {

    /** A rewarded video; [onRewardEarned] runs once it has been watched, at once for an ad-free user. */
    fun showAd(activity: AdBaseActivity<*, *>, showLoading: Boolean = false, onRewardEarned: () -> Unit) {
        if (ProjectConfig.config.isAdFree) onRewardEarned()
    }
}
