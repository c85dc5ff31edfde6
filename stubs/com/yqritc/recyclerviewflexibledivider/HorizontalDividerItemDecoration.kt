// Stand-in for the flexible divider library (com.yqritc recyclerview-flexibledivider), which no
// registry serves: the divider below each item (see FlexibleDividerDecoration).
package com.yqritc.recyclerviewflexibledivider

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * No margin options here; the library's builder can inset the divider from the item's left and
 * right.
 */
class HorizontalDividerItemDecoration private constructor(
    sizeProvider: FlexibleDividerDecoration.SizeProvider, color: Int, drawable: Drawable?, showLast: Boolean
) : FlexibleDividerDecoration(sizeProvider, color, drawable, showLast) {

    override fun setGap(outRect: Rect, size: Int) {
        outRect.bottom = size
    }

    override fun gapBounds(child: View, size: Int, bounds: Rect) {
        val params = child.layoutParams as RecyclerView.LayoutParams
        val top = child.bottom + params.bottomMargin + child.translationY.toInt()
        bounds.set(child.left, top, child.right, top + size)
    }

    class Builder(context: Context) : FlexibleDividerDecoration.Builder<Builder>(context) {
        fun build(): HorizontalDividerItemDecoration = HorizontalDividerItemDecoration(sizeOf, dividerColor, dividerDrawable, showLast)
    }
}
