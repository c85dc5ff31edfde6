/*
 * Sends debug-level messages to Logcat under the given tag.
 */
package com.jallenia.base.util

import android.util.Log

object LogUtil {
    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }
}
