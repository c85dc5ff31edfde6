/*
 * A shared yyyy-MM-dd formatter, exposed to Java callers as a static field.
 */
package com.jallenia.base.manager

import java.text.SimpleDateFormat
import java.util.Locale

object CommonManager {
    @JvmField
    val SIMPLE_DATE_FORMAT_2 = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
}
