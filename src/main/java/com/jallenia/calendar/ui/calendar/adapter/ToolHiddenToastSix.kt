/*
 * Tap action that shows a short fixed toast on the first inquiry text.
 */
package com.jallenia.calendar.ui.calendar.adapter

import com.jallenia.base.util.ToastUtil

internal object ToolHiddenToastSix : () -> Unit {
    override fun invoke() {
        ToastUtil.showShort("工具隐藏")
    }
}
