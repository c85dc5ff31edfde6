/*
 * Measures a SunAnimationView with sunRadius 60 at most 1000 wide and exactly 200 high, then
 * checks that every arc it draws lies within its measured width.
 */
package com.jallenia.calendar.weight

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.View.MeasureSpec
import com.cstscalendar.fish.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SunAnimationViewTest {

    @Test
    fun wrapContentWidthDrawsTheArcInsideTheView() {
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.sunRadius, "60").build()
        val view = SunAnimationView(RuntimeEnvironment.getApplication(), attrs)
        view.measure(MeasureSpec.makeMeasureSpec(1000, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY))
        val arcs = mutableListOf<RectF>()
        view.draw(object : Canvas() {
            override fun drawArc(oval: RectF, startAngle: Float, sweepAngle: Float, useCenter: Boolean, paint: Paint) {
                // Copies the oval at call time, so the recorded bounds cannot change if the caller
                // mutates that RectF later.
                arcs += RectF(oval)
            }
        })
        // isNotEmpty keeps the check from passing vacuously, since all is true on an empty list.
        assertTrue(arcs.isNotEmpty() && arcs.all { it.left >= 0 && it.right <= view.measuredWidth })
    }
}
