/*
 * Every rewarded-video entry point, including show and showFreeAdVideo, ends in the first showAd.
 * The activity, loading and full-screen arguments are accepted there and not used. Banner calls
 * only empty their containers.
 */
package unnamed

import android.app.Activity
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.jallenia.base.config.ProjectConfig
import com.jallenia.base.util.ToastUtil
import com.jallenia.calendar.AdBaseActivity

/**
 * Ads of the ad SDK, which this build does not have: no banner loads and no rewarded video plays.
 * Members see no ads, so what a video would unlock opens for them at once.
 */
object AdBannerHelper {
    fun showAd(activity: AdBaseActivity<*, *>, showLoading: Boolean = false, onRewardEarned: () -> Unit) {
        // Without the ad-free flag the reward callback never runs, so whatever it would unlock
        // stays closed and a toast shows instead.
        if (ProjectConfig.config.isAdFree) onRewardEarned() else ToastUtil.showShort("暂无广告，请稍后再试")
    }

    fun showAd(activity: Activity, container: ViewGroup) = container.removeAllViews()

    fun showFreeAdVideo(activity: AdBaseActivity<*, *>, fullScreen: Boolean, onReward: () -> Unit) =
        showAd(activity, onRewardEarned = onReward)

    fun show(activity: AdBaseActivity<*, *>, fullScreen: Boolean, onReward: () -> Unit) = showFreeAdVideo(activity, fullScreen, onReward)

    fun loadBannerAd(activity: AdBaseActivity<*, *>, adContainer: LinearLayout) {
        adContainer.removeAllViews()
    }

    fun showBanner(activity: Activity, adContainer: ViewGroup) {
        adContainer.removeAllViews()
    }

    /**
     * Throws ClassCastException if the host is not an AdBaseActivity, and IllegalStateException if
     * the fragment is not attached.
     */
    fun Fragment.getHostActivity(): AdBaseActivity<*, *> = requireActivity() as AdBaseActivity<*, *>

    /** An interstitial before [onClose]: none shows, so [onClose] runs at once. */
    fun Activity.showAdThen(onClose: () -> Unit) = onClose()
}
