/*
 * Converts dp to pixels by handing the value to ResourceUtil.
 */
package com.jallenia.base.util

import unnamed.ResourceUtil

object SizeUtil {
    fun dp2px(value: Int): Int = ResourceUtil.dp2px(value)
}
