/*
 * Shows a short toast through the application context; null or empty text shows nothing.
 */
package com.jallenia.base.util

import android.widget.Toast
import com.jallenia.base.base.BaseApplication

object ToastUtil {
    fun showShort(msg: String?) {
        if (msg.isNullOrEmpty()) return
        Toast.makeText(BaseApplication.instance, msg, Toast.LENGTH_SHORT).show()
    }
}
