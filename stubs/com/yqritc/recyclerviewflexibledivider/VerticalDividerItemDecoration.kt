// Stand-in for the flexible divider library (com.yqritc recyclerview-flexibledivider), which no
// registry serves: the divider to the right of each item (see FlexibleDividerDecoration).
package com.yqritc.recyclerviewflexibledivider

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * No margin options here; the library's builder can inset the divider from the item's top and
 * bottom.
 */
class VerticalDividerItemDecoration private constructor(
    sizeProvider: FlexibleDividerDecoration.SizeProvider, color: Int, drawable: Drawable?, showLast: Boolean
) : FlexibleDividerDecoration(sizeProvider, color, drawable, showLast) {

    override fun setGap(outRect: Rect, size: Int) {
        outRect.right = size
    }

    override fun gapBounds(child: View, size: Int, bounds: Rect) {
        val params = child.layoutParams as RecyclerView.LayoutParams
        val left = child.right + params.rightMargin + child.translationX.toInt()
        bounds.set(left, child.top, left + size, child.bottom)
    }

    class Builder(context: Context) : FlexibleDividerDecoration.Builder<Builder>(context) {
        fun build(): VerticalDividerItemDecoration = VerticalDividerItemDecoration(sizeOf, dividerColor, dividerDrawable, showLast)
    }
}
