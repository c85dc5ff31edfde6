// Stand-in for the clipboard helper of DoKit (com.didichuxing.doraemonkit), which no registry
// serves: copies text to the platform clipboard.
package com.didichuxing.doraemonkit.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.jallenia.base.base.BaseApplication

object ClipboardUtils {
    @JvmStatic
    fun copyText(text: CharSequence) {
        val clipboard = BaseApplication.instance.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text))
    }
}
