/*
 * Checks that the main screen starts with a tab bar of four TextViews, read in child order, and
 * that the first tab is selected.
 */
package com.jallenia.calendar.ui.main

import android.widget.LinearLayout
import android.widget.TextView
import com.cstscalendar.fish.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun startsWithItsTabBar() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val bar = activity.findViewById<LinearLayout>(R.id.tab_bar)!!
        // Every child of the bar is cast to TextView, so a non-text child would fail the test.
        val titles = (0 until bar.childCount).map { (bar.getChildAt(it) as TextView).text.toString() }
        assertEquals(listOf("万年历", "工具", "天气", "我的"), titles)
        assertTrue(bar.getChildAt(0).isSelected)
    }
}
