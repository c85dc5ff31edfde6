/*
 * All three entry points post a single AdSwitchEvent(false) on the default EventBus, and only
 * subscribers registered at that moment receive it.
 */
package unnamed

import org.greenrobot.eventbus.EventBus

/**
 * Ad-free time earned by watching a rewarded video.
 */
object AdFreeHelper {
    /** Tells the pages that ads are off. */
    fun onAdFreeGranted() {
        EventBus.getDefault().post(AdSwitchEvent(false))
    }

    fun grantAdFree() = onAdFreeGranted()

    /** The ad-free VIP dialog's name for the grant. */
    fun start() = onAdFreeGranted()
}

typealias TempAdFreeManager = AdFreeHelper
