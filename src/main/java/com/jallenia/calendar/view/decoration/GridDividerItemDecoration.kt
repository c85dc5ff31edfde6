/*
 * getItemOffsets reserves gap space around each cell from its column and row, and onDraw paints
 * those reserved strips around every visible child. The span count and column come from a grid or
 * staggered grid layout manager. Any other layout counts as a single column, which leaves only the
 * gaps between rows.
 */
package com.jallenia.calendar.view.decoration

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Gaps between the cells of a grid: hSpace between columns, vSpace between rows, none at the
 * outer edges, filled with color (nothing is drawn for a transparent color).
 */
class GridDividerItemDecoration(
    private val hSpace: Int,
    private val vSpace: Int,
    private val color: Int
) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply { color = this@GridDividerItemDecoration.color }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A view being removed, or not yet bound, has no adapter position and gets no gaps.
        if (position == RecyclerView.NO_POSITION) {
            outRect.set(0, 0, 0, 0)
            return
        }
        // A staggered child not yet laid out can report a negative span index, which is treated as
        // the first column.
        val (spanCount, spanIndex) = when (val lm = parent.layoutManager) {
            is StaggeredGridLayoutManager ->
                lm.spanCount to (view.layoutParams as StaggeredGridLayoutManager.LayoutParams).spanIndex.coerceAtLeast(0)
            is GridLayoutManager ->
                lm.spanCount to lm.spanSizeLookup.getSpanIndex(position, lm.spanCount)
            else -> 1 to 0
        }
        // Each cell gives up the same width, so the columns stay equal: the left part grows and the
        // right part shrinks from the first column to the last.
        val left = spanIndex * hSpace / spanCount
        // Example: hSpace 12 with 3 columns gives column 0 left 0 and right 8, column 1 left 4 and
        // right 4, and column 2 left 8 and right 0. Every cell loses 8, and the two sides of each
        // gap add up to 12.
        val right = hSpace - (spanIndex + 1) * hSpace / spanCount
        // The first spanCount adapter positions count as the first row. Every later position gets
        // vSpace above it.
        val top = if (position >= spanCount) vSpace else 0
        outRect.set(left, top, right, 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (Color.alpha(color) == 0) return
        val offsets = Rect()
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            parent.getDecoratedBoundsWithMargins(child, offsets)
            // The decorated bounds less the child itself: the gaps around it.
            c.drawRect(offsets.left.toFloat(), offsets.top.toFloat(), child.left.toFloat(), offsets.bottom.toFloat(), paint)
            c.drawRect(child.right.toFloat(), offsets.top.toFloat(), offsets.right.toFloat(), offsets.bottom.toFloat(), paint)
            // Only the left, right and top strips are painted. Rows have no bottom offset, so the
            // gap below a row is the next row's top strip.
            c.drawRect(child.left.toFloat(), offsets.top.toFloat(), child.right.toFloat(), child.top.toFloat(), paint)
        }
    }
}
