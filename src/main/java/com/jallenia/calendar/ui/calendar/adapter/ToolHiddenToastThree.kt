/*
 * Tap action that shows a short fixed toast on the second inquiry text.
 */
package com.jallenia.calendar.ui.calendar.adapter

import com.jallenia.base.util.ToastUtil

internal object ToolHiddenToastThree : () -> Unit {
    override fun invoke() {
        ToastUtil.showShort("工具隐藏")
    }
}
