/*
 * Parses and formats dates in the China locale, with a new SimpleDateFormat made on every call.
 */
package com.jallenia.base.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TimeUtil {
    /** The time of a date text in the pattern, in epoch milliseconds; -1 when it doesn't parse. */
    fun string2Millis(time: String, pattern: String): Long =
        try {
            // A parse error, or any other exception such as an invalid pattern, gives -1 instead
            // of being thrown.
            SimpleDateFormat(pattern, Locale.CHINA).parse(time)?.time ?: -1
        } catch (e: Exception) {
            -1
        }

    /** Today as yyyy-MM-dd. */
    fun getCurrDayString(): String = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date())
}
