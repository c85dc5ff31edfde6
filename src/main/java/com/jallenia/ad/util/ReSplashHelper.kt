/*
 * Always answers false, whatever the app's state.
 */
package com.jallenia.ad.util

/**
 * Whether a screen comes back behind a splash ad shown again after the app was in the
 * background; ads are a stand-in that shows none, so it never does.
 */
object ReSplashHelper {
    fun isReSplash(): Boolean = false
}
