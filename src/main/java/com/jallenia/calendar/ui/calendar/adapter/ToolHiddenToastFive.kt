/*
 * Tap action that shows a short fixed toast on the Gregorian-to-lunar block.
 */
package com.jallenia.calendar.ui.calendar.adapter

import com.jallenia.base.util.ToastUtil

internal object ToolHiddenToastFive : () -> Unit {
    override fun invoke() {
        ToastUtil.showShort("工具隐藏")
    }
}
