/*
 * Hides a view with GONE, which also frees its layout space, or shows it with VISIBLE.
 */
package com.jallenia.base.util

import android.view.View

object ViewUtil {
    fun hide(view: View) {
        view.visibility = View.GONE
    }

    fun show(view: View) {
        view.visibility = View.VISIBLE
    }
}
