/*
 * Resource and number helpers: a drawable lookup through a fragment, a colour parse, and a pair
 * that turns price text into a BigDecimal and back into short display text, so "9.90" becomes 9.90
 * and then "9.9".
 */
package com.jallenia.base.extension

import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import java.math.BigDecimal

/**
 * Needs an attached fragment, because requireContext throws IllegalStateException otherwise.
 */
fun Fragment.getResDrawable(@DrawableRes id: Int): Drawable =
    ContextCompat.getDrawable(requireContext(), id)!!

/**
 * Reads #RRGGBB or #AARRGGBB text; text Color.parseColor can't read throws
 * IllegalArgumentException.
 */
fun getStringColor(color: String): Int = Color.parseColor(color)

/** A price text as a number; text that is not a number counts as 0. */
fun String.safeToBigDecimal(): BigDecimal = toBigDecimalOrNull() ?: BigDecimal.ZERO

/** The number without trailing zeros, never in exponent form: 18.00 gives "18", 9.90 gives "9.9". */
fun BigDecimal.stripZeros(): String = stripTrailingZeros().toPlainString()
