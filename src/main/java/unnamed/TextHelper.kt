/*
 * Text helpers for price and membership views. toLevel trims before parsing, so " 3 " gives 3 and
 * "0" gives 0. wrapDesc splits by characters, so "abcde" at width 2 becomes three lines.
 */
package unnamed

import android.graphics.Paint
import android.widget.TextView

/** Draws the text struck through (an original price next to the price asked). */
fun TextView.strikeThrough() {
    // Or-ing keeps the flags already set.
    paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
}

/** The level of a membership package type ("1".."4", 4 is permanent); text that is no number counts as 1. */
fun toLevel(type: String): Int = type.trim().toIntOrNull() ?: 1

/** The description broken into lines of at most [width] characters. */
fun wrapDesc(desc: String, width: Int): CharSequence =
    if (width <= 0) desc else desc.chunked(width).joinToString("\n")
