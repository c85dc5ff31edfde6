/*
 * Reads the bottom inset of the navigation bar from the decor view's root window insets; before
 * the view is attached there are no insets and the result is 0.
 */
package com.jallenia.base.util

import android.app.Activity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

object NavigationBarUtils {
    /** Height of the navigation bar the window shows now, 0 when none is shown. */
    fun getCurrentNavigationBarHeight(activity: Activity): Int =
        ViewCompat.getRootWindowInsets(activity.window.decorView)
            ?.getInsets(WindowInsetsCompat.Type.navigationBars())?.bottom ?: 0
}
