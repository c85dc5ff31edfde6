/*
 * Gives each cell of a grid with spanCount columns a share of spacing on its left and right, plus
 * spacing above or below depending on includeEdge. The column is the position modulo spanCount, so
 * each item is assumed to fill one span. With hasHeader, the first adapter item is skipped and
 * counting starts after it.
 */
package com.jallenia.calendar.view.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpacingItemDecoration(
    private val spanCount: Int,
    private val spacing: Int,
    private val includeEdge: Boolean = true,
    private val hasHeader: Boolean = false
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        var position = parent.getChildAdapterPosition(view)
        if (hasHeader) {
            // The header keeps a zero offset and the rest shift down by one, so the item after the
            // header lands in column 0.
            if (position == 0) return // 头部不设置偏移
            position--
        }
        val column = position % spanCount

        if (includeEdge) {
            // Example with 3 spans and spacing 30: columns 0, 1 and 2 get left/right of 30/10,
            // 20/20 and 10/30, so every gap between neighbours is 10 + 20 = 30 and both outer
            // edges are 30 too.
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount
            // Only the first row gets a top gap while every row gets a bottom one, so rows end up
            // spacing apart.
            if (position < spanCount) {
                outRect.top = spacing
            }
            outRect.bottom = spacing
        } else {
            // Same example without edges: 0/20, 10/10 and 20/0, so the outer edges are 0 and each
            // inner gap is 20 + 10 = 30.
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount
            // Rows after the first get spacing above and nothing goes below, so the grid has no
            // outer top or bottom gap.
            if (position >= spanCount) {
                outRect.top = spacing
            }
        }
    }
}
