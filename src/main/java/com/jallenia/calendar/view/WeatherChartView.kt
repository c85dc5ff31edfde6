/*
 * setData stores four parallel lists and clears the touched day. onDraw maps day i to an evenly
 * spaced column right of a fixed left margin. It maps each temperature into the band between the
 * top margin and a 12dp bottom margin, scaled by the data's own minimum and maximum. The axis
 * labels in keys are placed with the same scale, so each lands at the height its temperature
 * would. A touch picks the column under the finger and redraws with that day's text.
 */
package com.jallenia.calendar.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import unnamed.ResourceUtil

/**
 * The 40-day temperature chart: one point a day joined by a line, rain days marked blue, the
 * lowest, middle and highest temperature on the left and the rain legend; a touched day shows
 * its text above the chart.
 */
class WeatherChartView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private var temps: List<Int> = emptyList()
    private var descs: List<String> = emptyList()
    private var keys: List<String> = emptyList()
    private var days: List<String> = emptyList()
    private var touched = -1

    private val line = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FFFF9800"); strokeWidth = ResourceUtil.dp(2).toFloat() }
    private val rain = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FF2196F3") }
    private val text = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FF666666"); textSize = ResourceUtil.sp(11).toFloat() }

    /** The text of the touched day, or "" when none is touched. */
    val touchedText: String get() = days.getOrNull(touched) ?: ""

    /** keys: the rain label, then the lowest, middle and highest temperature. */
    fun setData(temps: MutableList<Int>, descs: MutableList<String>, keys: MutableList<String>, days: MutableList<String>) {
        this.temps = temps
        this.descs = descs
        this.keys = keys
        this.days = days
        touched = -1
        invalidate()
    }

    private val left get() = ResourceUtil.dp(36).toFloat()
    private val top get() = ResourceUtil.dp(28).toFloat()

    /**
     * Each day sits at the centre of its column. Example: 40 days over 360px of plot puts day 0 at
     * left + 4.5 and day 39 at left + 355.5.
     */
    private fun x(i: Int) = left + (width - left) * (i + 0.5f) / temps.size

    private fun y(t: Int): Float {
        val min = temps.minOrNull() ?: 0
        // A flat series gets a range of 1, so every point sits on the bottom line instead of
        // dividing by zero.
        val range = ((temps.maxOrNull() ?: 0) - min).coerceAtLeast(1)
        return height - ResourceUtil.dp(12) - (height - top - ResourceUtil.dp(12)) * (t - min) / range
    }

    override fun onDraw(canvas: Canvas) {
        // keys must hold the rain label and three temperatures, which are parsed as Int below.
        // With fewer than four keys, or no temperatures, nothing is drawn.
        if (temps.isEmpty() || keys.size < 4) return
        canvas.drawText(keys[3] + "°", 0f, y(keys[3].toInt()), text)
        canvas.drawText(keys[2] + "°", 0f, y(keys[2].toInt()), text)
        canvas.drawText(keys[1] + "°", 0f, y(keys[1].toInt()), text)
        canvas.drawCircle(width - ResourceUtil.dp(30).toFloat(), top / 2, ResourceUtil.dp(3).toFloat(), rain)
        canvas.drawText(keys[0], width - ResourceUtil.dp(24).toFloat(), top / 2 + text.textSize / 3, text)
        for (i in temps.indices) {
            if (i > 0) canvas.drawLine(x(i - 1), y(temps[i - 1]), x(i), y(temps[i]), line)
            if (descs.getOrNull(i)?.contains(keys[0]) == true) canvas.drawCircle(x(i), y(temps[i]), ResourceUtil.dp(3).toFloat(), rain)
        }
        if (touched >= 0) canvas.drawText(touchedText, left, top / 2, text)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (temps.isEmpty() || width <= left) return false
        // Example: left 100, width 500, 40 days and a touch at x 300 give 200 * 40 / 400 = 20.
        // Touches in the left margin or past the right edge clamp to the first or last day.
        // Returning true claims the gesture, so moving the finger keeps updating the touched day.
        touched = ((event.x - left) * temps.size / (width - left)).toInt().coerceIn(0, temps.size - 1)
        invalidate()
        return true
    }
}
