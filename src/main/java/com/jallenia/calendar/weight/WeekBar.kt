/*
 * Draws seven weekday labels in equal cells across the text view's padded content area, on top of
 * whatever text the view itself draws. The first and last cells use a second paint, copied from
 * the view's own and given a fixed color, while the middle cells use the view's own paint. When
 * firstDayOfWeek is 301, each label moves one day along and the last one wraps around.
 */
package com.jallenia.calendar.weight

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class WeekBar(context: Context, attrs: AttributeSet?) : AppCompatTextView(
    context, attrs
) {
    private var firstDayOfWeek = 0
    private val weekDays = arrayOf("日", "一", "二", "三", "四", "五", "六")
    /**
     * This is the view's own paint object, so the alignment set below also applies to the text the
     * view draws itself.
     */
    private var normalPaint: TextPaint? = paint
    private var highlightPaint: TextPaint? = null

    init {
        normalPaint?.textAlign = Paint.Align.CENTER
        // Copied from the view's paint, then given its own color.
        highlightPaint = TextPaint(paint)
        highlightPaint?.setColor(Color.parseColor("#FFDC0308"))
        highlightPaint?.textAlign = Paint.Align.CENTER
    }

    override fun onDraw(canvas: Canvas) {
        // The base text is drawn first and the labels are painted over it.
        super.onDraw(canvas)
        val paddingLeft = this.paddingLeft
        val paddingRight = this.paddingRight
        val paddingTop = this.paddingTop
        val paddingBottom = this.paddingBottom

        // 精确计算实际内容区域
        val actualWidth = this.measuredWidth - paddingRight - paddingLeft
        val actualHeight = this.measuredHeight - paddingTop - paddingBottom

        // Integer division splits the content width into seven cells; e.g. 700 px of content gives
        // cells 100 px wide starting at paddingLeft.
        for (i in weekDays.indices) {
            // 精确计算每个绘制区域
            val bounds = Rect(
                paddingLeft + i * actualWidth / weekDays.size,
                paddingTop,
                paddingLeft + (i + 1) * actualWidth / weekDays.size,
                paddingTop + actualHeight
            )

            val fontMetrics = normalPaint!!.fontMetrics
            // Subtracting the mean of the font's top and bottom centres the glyph box vertically
            // on the cell centre.
            val baseline = (bounds.centerY() - fontMetrics.top / 2 - fontMetrics.bottom / 2).toInt()
            // With 301, cell i shows weekDays[i + 1] and the last cell wraps to weekDays[0], so
            // the row reads 一 to 六 then 日; any other value keeps the 日-first order.
            val index = if (firstDayOfWeek == 301) if (i + 1 > weekDays.size - 1) 0 else i + 1 else i
            val text = weekDays[index]
            // The highlight goes by cell position, not by day, so in the shifted order it falls on
            // 一 and 日.
            if (i == 0 || i == weekDays.size - 1) {
                // 绘制文字
                canvas.drawText(
                    text,
                    bounds.centerX().toFloat(),
                    baseline.toFloat(),
                    highlightPaint!!
                )
            } else {
                // 绘制文字
                canvas.drawText(
                    text,
                    bounds.centerX().toFloat(),
                    baseline.toFloat(),
                    normalPaint!!
                )
            }
        }


    }
}
