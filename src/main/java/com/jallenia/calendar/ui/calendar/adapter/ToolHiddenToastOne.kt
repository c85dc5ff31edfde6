/*
 * Tap action that shows a short fixed toast on a tool entry.
 */
package com.jallenia.calendar.ui.calendar.adapter

import com.jallenia.base.util.ToastUtil

internal object ToolHiddenToastOne : () -> Unit {
    override fun invoke() {
        ToastUtil.showShort("工具隐藏")
    }
}
