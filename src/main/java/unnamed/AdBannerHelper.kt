package unnamed

import android.widget.LinearLayout
import com.jallenia.base.config.ProjectConfig
import com.jallenia.base.util.ToastUtil
import com.jallenia.calendar.AdBaseActivity

/**
 * Ads of the ad SDK, which this build does not have: no banner loads and no rewarded video plays.
 * Members see no ads, so what a video would unlock opens for them at once.
 */
object AdBannerHelper {
    fun showAd(activity: AdBaseActivity<*, *>, onRewardEarned: () -> Unit) {
        if (ProjectConfig.config.isAdFree) onRewardEarned() else ToastUtil.showShort("暂无广告，请稍后再试")
    }

    fun loadBannerAd(activity: AdBaseActivity<*, *>, adContainer: LinearLayout) {
        adContainer.removeAllViews()
    }
}
