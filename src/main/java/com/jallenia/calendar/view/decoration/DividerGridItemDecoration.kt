/*
 * Spaces grid items apart and paints the theme's list divider into the gaps. getItemOffsets asks
 * the layout manager for the span count, then uses isLastRow and isLastColumn, fed with the
 * adapter's total item count, to decide whether each item gets a right gap, a bottom gap or both.
 * onDraw then walks the attached children, painting a strip under each one with drawHorizontal and
 * a strip to its right with drawVertical. Only the two grid managers are told apart; any other
 * manager gives every item both gaps. The divider drawable read at construction is the state every
 * method shares.
 */
package com.jallenia.calendar.view.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Reserves a divider-sized gap on the right and bottom of each item and draws the divider into
 * those gaps. The divider is the theme's list divider.
 */
class DividerGridItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    companion object {
        /**
         * Holds a single attribute, so the TypedArray below holds the divider at index 0.
         */
        private val ATTRS = intArrayOf(android.R.attr.listDivider)
    }

    /**
     * Read once at construction, and the TypedArray is recycled right after the drawable is taken
     * out. Every later use dereferences it with !!, so the theme must supply a divider.
     */
    private val divider: Drawable? = context.obtainStyledAttributes(ATTRS).run { getDrawable(0).also { recycle() } }

    /**
     * Returns -1 for managers other than the two grid types. For those same managers the row and
     * column checks return false before the value is ever divided by.
     */
    private fun getSpanCount(view: RecyclerView): Int {
        val layoutManager = view.layoutManager
        return when (layoutManager) {
            is GridLayoutManager -> layoutManager.spanCount
            is StaggeredGridLayoutManager -> layoutManager.spanCount
            else -> -1 // 不支持的LayoutManager
        }
    }

    /**
     * item position是否是最后一行
     */
    private fun isLastRow(view: RecyclerView, childItemPos: Int, spanCount: Int, childCount: Int): Boolean {
        val layoutManager = view.layoutManager
        when (layoutManager) {
            is GridLayoutManager -> {
                // Example: 10 items with 3 spans gives 9 / 3 * 3 = 9, so only position 9 counts as
                // last row; 9 items give 6, so positions 6 to 8 do.
                return childItemPos >= (childCount - 1) / spanCount * spanCount
            }

            is StaggeredGridLayoutManager -> {
                val orientation = layoutManager.orientation
                // The vertical case uses the same formulas as GridLayoutManager; the horizontal
                // case swaps the two formulas between isLastRow and isLastColumn.
                return when (orientation) {
                    StaggeredGridLayoutManager.VERTICAL -> {
                        //是否处于最后一行
                        childItemPos >= (childCount - 1) / spanCount * spanCount
                    }

                    else -> {
                        //是否处于最后一行（由左至右排列的最后一行）
                        (childItemPos + 1) % spanCount == 0
                    }
                }
            }

            else -> return false   //invalid LayoutManager
        }
    }

    /**
     * item position是否是最后一列
     */
    private fun isLastColumn(
        view: RecyclerView,
        childItemPos: Int,
        spanCount: Int,
        childCount: Int
    ): Boolean {
        val layoutManager = view.layoutManager
        when (layoutManager) {
            is GridLayoutManager -> {
                // Example with 3 spans: positions 2, 5 and 8 give (pos + 1) % 3 == 0, so they
                // count as last in their row.
                return (childItemPos + 1) % spanCount == 0
            }

            is StaggeredGridLayoutManager -> {
                val orientation = layoutManager.orientation
                when (orientation) {
                    StaggeredGridLayoutManager.VERTICAL -> {
                        // 是否处于最后一列
                        return (childItemPos + 1) % spanCount == 0
                    }

                    else -> {
                        // 是否处于最后一列
                        return childItemPos >= (childCount - 1) / spanCount * spanCount
                    }
                }
            }
            else -> return false
        }
    }


    /**
     * Paints a strip of the divider's intrinsic height just below each attached child's bottom
     * margin, last row included. It runs from the child's left margin edge to its right margin
     * edge plus one divider width, so it also fills the corner where it meets the vertical strip
     * from drawVertical.
     */
    fun drawHorizontal(canvas: Canvas, parent: RecyclerView) {
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams

            val left = child.left - params.leftMargin
            val right = child.right + params.rightMargin + divider!!.intrinsicWidth
            val top = child.bottom + params.bottomMargin
            val bottom = top + divider!!.intrinsicHeight

            divider!!.setBounds(left, top, right, bottom)
            divider!!.draw(canvas)
        }
    }

    /**
     * Paints a strip of the divider's intrinsic width just right of each child's right margin, as
     * tall as the child plus its top and bottom margins.
     */
    fun drawVertical(canvas: Canvas, parent: RecyclerView) {
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams

            val top = child.top - params.topMargin
            val bottom = child.bottom + params.bottomMargin
            val left = child.right + params.rightMargin
            val right = left + divider!!.intrinsicWidth

            divider!!.setBounds(left, top, right, bottom)
            divider!!.draw(canvas)
        }
    }

    /**
     * Gaps are chosen from the adapter position and the adapter's full item count, not from the
     * attached children, so an adapter must be set. Last row is tested first: with 9 items in 3
     * spans, positions 6 to 8 get only a right gap (8 included), positions 2 and 5 get only a
     * bottom gap, and the rest get both.
     */
    override fun getItemOffsets(outRect: Rect, itemPosition: Int, parent: RecyclerView) {
        val spanCount = getSpanCount(parent)
        val childCount = parent.adapter!!.itemCount
        if (isLastRow(parent, itemPosition, spanCount, childCount)) {
            outRect.set(0, 0, divider!!.intrinsicWidth, 0)
        } else if (isLastColumn(parent, itemPosition, spanCount, childCount)) {
            outRect.set(0, 0, 0, divider!!.intrinsicHeight)
        } else {
            outRect.set(0, 0, divider!!.intrinsicWidth, divider!!.intrinsicHeight)
        }
    }

    /**
     * An item decoration's onDraw runs before the items are drawn, so the strips sit beneath the
     * children; the horizontal strips go down first and the vertical ones over them.
     */
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        //绘制中间间隔线
        drawHorizontal(c, parent)
        drawVertical(c, parent)
    }

}
