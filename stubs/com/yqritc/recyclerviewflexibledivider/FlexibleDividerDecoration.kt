// Stand-in for the flexible divider library (com.yqritc recyclerview-flexibledivider), which no
// registry serves: a divider decoration that leaves a gap of a given size after each item but the
// last (after the last too with showLastDivider) and fills it with a color or a drawable.
package com.yqritc.recyclerviewflexibledivider

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

abstract class FlexibleDividerDecoration(
    private val sizeProvider: SizeProvider,
    private val color: Int,
    private val drawable: Drawable?,
    private val showLast: Boolean
) : RecyclerView.ItemDecoration() {

    /** Size in pixels of the divider after the item at a position. */
    fun interface SizeProvider {
        fun dividerSize(position: Int, parent: RecyclerView): Int
    }

    private val paint = Paint().apply { color = this@FlexibleDividerDecoration.color }

    /** The gap after the item: below it for a horizontal divider, to its right for a vertical one. */
    protected abstract fun setGap(outRect: Rect, size: Int)

    /** The gap's area beside the child. */
    protected abstract fun gapBounds(child: View, size: Int, bounds: Rect)

    private fun sizeAt(position: Int, parent: RecyclerView): Int {
        val count = parent.adapter?.itemCount ?: 0
        if (position == RecyclerView.NO_POSITION || position >= count - if (showLast) 0 else 1) return 0
        return sizeProvider.dividerSize(position, parent).coerceAtLeast(0)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, 0, 0, 0)
        setGap(outRect, sizeAt(parent.getChildAdapterPosition(view), parent))
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (drawable == null && Color.alpha(color) == 0) return
        val bounds = Rect()
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val size = sizeAt(parent.getChildAdapterPosition(child), parent)
            if (size <= 0) continue
            gapBounds(child, size, bounds)
            if (drawable == null) {
                c.drawRect(bounds, paint)
            } else {
                drawable.bounds = bounds
                drawable.draw(c)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    abstract class Builder<T : Builder<T>>(protected val context: Context) {
        /**
         * The default size is 2 pixels, as in the library. With no color or drawable the gap stays
         * empty here, where the library draws the theme's list divider.
         */
        protected var sizeOf = SizeProvider { _, _ -> 2 }
        protected var dividerColor = Color.TRANSPARENT
        protected var dividerDrawable: Drawable? = null
        protected var showLast = false

        /** One size for every gap. */
        fun size(size: Int): T {
            sizeOf = SizeProvider { _, _ -> size }
            return this as T
        }

        fun sizeProvider(provider: SizeProvider): T {
            sizeOf = provider
            return this as T
        }

        /** Draws the drawable in each gap, as high as the drawable. */
        fun drawable(drawable: Drawable): T {
            dividerDrawable = drawable
            // The height is used for both directions here; the library's vertical divider takes
            // the drawable's intrinsic width.
            sizeOf = SizeProvider { _, _ -> drawable.intrinsicHeight }
            return this as T
        }

        fun showLastDivider(): T {
            showLast = true
            return this as T
        }

        fun color(color: Int): T {
            dividerColor = color
            return this as T
        }

        /** A color resource; 0 means no color (the gap stays transparent). */
        fun colorResId(colorId: Int): T {
            // 0 gives transparent here; the library looks every id up, and the lookup fails on 0.
            dividerColor = if (colorId == 0) Color.TRANSPARENT else ContextCompat.getColor(context, colorId)
            return this as T
        }
    }
}
