/*
 * Shows a QMUI loading tip dialog and keeps it in a single field, so the next show or a close can
 * dismiss it.
 */
package com.jallenia.base.util

import android.app.Dialog
import android.content.Context
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog

/**
 * One loading dialog at a time, with an optional text.
 */
object LoadingUtils {
    private var dialog: Dialog? = null

    fun showLoadingDialog(context: Context, text: String = "加载中...") {
        // Dismisses the dialog still held, so a second call replaces the first instead of stacking
        // on top of it.
        closeDialog()
        dialog = QMUITipDialog.Builder(context)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord(text)
            .create()
            .apply { show() }
    }

    fun closeDialog() {
        dialog?.dismiss()
        dialog = null
    }
}
