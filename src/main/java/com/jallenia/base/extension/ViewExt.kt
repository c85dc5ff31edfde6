/*
 * Visibility shortcuts for one view or several at once; each vararg form applies the single-view
 * extension to every view in order, and a call with no views does nothing.
 */
package com.jallenia.base.extension

import android.view.View

fun View.setVisibility() {
    visibility = View.VISIBLE
}

fun View.setInVisibility() {
    visibility = View.INVISIBLE
}

fun View.setGone() {
    visibility = View.GONE
}

fun setVisibility(vararg views: View) = views.forEach { it.setVisibility() }

fun setInVisibility(vararg views: View) = views.forEach { it.setInVisibility() }

fun setGone(vararg views: View) = views.forEach { it.setGone() }
