/*
 * View shortcuts for visibility, compound drawables and clicks.
 */
package unnamed

import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

/** Puts the drawable, at its own size, left of the text; the other compound drawables stay. */
fun TextView.setDrawableLeft(@DrawableRes id: Int) {
    // The array order is left, top, right, bottom, so items 1-3 carry over.
    val drawables = compoundDrawables
    setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, id), drawables[1], drawables[2], drawables[3])
}

fun TextView.clearDrawable() {
    setCompoundDrawables(null, null, null, null)
}

fun View.setOnClick(action: () -> Unit) {
    setOnClickListener { action() }
}

/** Runs [action] on a click, ignoring clicks within half a second of the last one. */
fun View.throttleClick(action: () -> Unit) {
    // Each call keeps its own last time, and starting at -1000 lets the first click through. The
    // gap is measured from the last accepted click: clicks at 1000, 1300 and 1600 run the first
    // and third.
    var last = -1_000L
    setOnClickListener {
        val now = android.os.SystemClock.elapsedRealtime()
        if (now - last >= 500) {
            last = now
            action()
        }
    }
}
