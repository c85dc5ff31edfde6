/*
 * Tests two RecyclerView item decorations on a 300×600 list of plain 50×50 views. grid builds the
 * themed list with a given item count and layout manager, three-column grid by default. It
 * measures and lays the list out by hand, so its children exist without a window. offsets calls
 * getItemOffsets directly for each laid-out child and collects the rectangles in position order.
 */
package com.jallenia.calendar.view.decoration

import android.content.Context
import android.graphics.Rect
import android.view.ContextThemeWrapper
import android.view.View
import android.view.View.MeasureSpec
import android.view.View.MeasureSpec.EXACTLY
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager.HORIZONTAL
import androidx.recyclerview.widget.StaggeredGridLayoutManager.VERTICAL
import com.cstscalendar.fish.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DecorationsTest {

    private fun grid(count: Int = 5, manager: (Context) -> RecyclerView.LayoutManager = { GridLayoutManager(it, 3) }) =
        RecyclerView(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)).apply {
        layoutManager = manager(context)
        adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = count
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(View(parent.context).apply { layoutParams = RecyclerView.LayoutParams(50, 50) }) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
        }
        // Laying out by hand makes childCount equal the items that fit, which is all of them at
        // these sizes.
        measure(MeasureSpec.makeMeasureSpec(300, EXACTLY), MeasureSpec.makeMeasureSpec(600, EXACTLY))
        layout(0, 0, 300, 600)
    }

    private fun RecyclerView.offsets(decoration: RecyclerView.ItemDecoration) =
        (0 until childCount).map { Rect().apply { decoration.getItemOffsets(this, getChildAt(it), this@offsets, RecyclerView.State()) } }

    @Test
    fun gridSpacingSplitsTheSpacingBetweenColumns() {
        // With three columns and spacing 30, the left/right offsets are 30/10, 20/20 and 10/30 by
        // column. Only the first row gets a top of 30, and every item gets a bottom of 30.
        assertEquals(listOf(Rect(30, 30, 10, 30), Rect(20, 30, 20, 30), Rect(10, 30, 30, 30), Rect(30, 0, 10, 30), Rect(20, 0, 20, 30)),
            grid().offsets(GridSpacingItemDecoration(3, 30)))
    }

    @Test
    fun dividerGridLeavesGapsForTheDivider() {
        val grid = grid()
        val decoration = DividerGridItemDecoration(grid.context)
        val offsets = grid.offsets(decoration)
        // The divider size is taken from the first item's offsets, so the expected values do not
        // depend on the drawable.
        val (w, h) = offsets[0].right to offsets[0].bottom
        assertTrue(w > 0 && h > 0)
        // The last column gets no right offset and the last row no bottom offset. Five items in
        // three columns make items 3 and 4 the last row.
        assertEquals(listOf(Rect(0, 0, w, h), Rect(0, 0, w, h), Rect(0, 0, 0, h), Rect(0, 0, w, 0), Rect(0, 0, w, 0)), offsets)
        // A full last row is still the last row (or column, across a horizontal staggered grid).
        val rows = listOf(Rect(0, 0, w, h), Rect(0, 0, w, h), Rect(0, 0, 0, h), Rect(0, 0, w, 0), Rect(0, 0, w, 0), Rect(0, 0, w, 0))
        // Six items fill the last row completely, and items 3 to 5 are still treated as the last
        // row, in a grid and in a vertical staggered grid alike.
        assertEquals(rows, grid(6).offsets(decoration))
        assertEquals(rows, grid(6) { StaggeredGridLayoutManager(3, VERTICAL) }.offsets(decoration))
        // In a horizontal staggered grid the expected offsets differ: items 3 and 4 lose their
        // right offset, and items 2 and 5 their bottom one.
        assertEquals(listOf(Rect(0, 0, w, h), Rect(0, 0, w, h), Rect(0, 0, w, 0), Rect(0, 0, 0, h), Rect(0, 0, 0, h), Rect(0, 0, w, 0)),
            grid(6) { StaggeredGridLayoutManager(3, HORIZONTAL) }.offsets(decoration))
    }
}
