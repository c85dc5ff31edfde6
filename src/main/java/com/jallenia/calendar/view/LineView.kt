/*
 * Draws one cell of a temperature line for lists whose neighbouring cells each hold one point.
 * Each cell plots its own value at its horizontal centre. When asked, it runs a half segment out
 * to each edge, ending at the height midway between its point and the neighbour's. Two adjacent
 * cells compute the same midpoint on their shared edge, so the halves join. Every setter redraws,
 * so the values may be set in any order.
 */
package com.jallenia.calendar.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import unnamed.dpFloat

/**
 * One point of a temperature line: the point of the current value in the scale min..max, and half
 * of the segments to the neighbours' values, so that the rows side by side draw one line.
 */
class LineView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private var drawLeft = false
    private var drawRight = false
    private var lastValue = 0
    private var nextValue = 0
    private var currentValue = 0
    private var maxValue = 1
    private var minValue = 0
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#FF4A90E2")
        strokeWidth = dpFloat(2)
    }

    fun setDrawLeftLine(draw: Boolean) {
        drawLeft = draw
        invalidate()
    }

    fun setDrawRightLine(draw: Boolean) {
        drawRight = draw
        invalidate()
    }

    fun setLastValue(value: Int) {
        lastValue = value
        invalidate()
    }

    fun setNextValue(value: Int) {
        nextValue = value
        invalidate()
    }

    fun setCurrentValue(value: Int) {
        currentValue = value
        invalidate()
    }

    fun setMaxValue(value: Int) {
        maxValue = value
        invalidate()
    }

    fun setMinValue(value: Int) {
        minValue = value
        invalidate()
    }

    /** The height of a value: max at the top, min at the bottom, within the padding. */
    fun yOf(value: Int): Float {
        val top = paddingTop + dpFloat(4)
        val bottom = height - paddingBottom - dpFloat(4)
        // A flat scale (max == min) uses a range of 1 to avoid dividing by zero. Example: max 30,
        // min 20, value 25, top 10, bottom 90 gives 10 + 80 * 5 / 10 = 50, halfway down.
        val range = (maxValue - minValue).takeIf { it != 0 } ?: 1
        return top + (bottom - top) * (maxValue - value) / range
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val x = width / 2f
        val y = yOf(currentValue)
        if (drawLeft) canvas.drawLine(0f, (yOf(lastValue) + y) / 2, x, y, paint)
        if (drawRight) canvas.drawLine(x, y, width.toFloat(), (yOf(nextValue) + y) / 2, paint)
        canvas.drawCircle(x, y, dpFloat(3), paint)
    }
}
