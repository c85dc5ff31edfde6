package unnamed

import android.app.Activity
import android.view.ViewGroup
import com.jallenia.base.util.ToastUtil
import com.jallenia.calendar.AdBaseActivity

/**
 * Banner and rewarded-video ads. The ad SDK is not part of this build: no ad loads, so banners
 * leave their container empty and a video grants no reward.
 */
object AdBannerHelper {
    fun showAd(activity: Activity, container: ViewGroup) {}

    /** Would play a rewarded video and run [onReward] when it was watched; there is none to play. */
    fun showFreeAdVideo(activity: AdBaseActivity<*, *>, fullScreen: Boolean, onReward: () -> Unit) {
        ToastUtil.showShort("暂无广告")
    }
}
