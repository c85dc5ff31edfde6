/*
 * Tests the constellation pairing and matching screens. Pairing collects a name, an optional
 * gallery picture and a wheel choice for each side, then starts matching with them as extras. A
 * finished match is listed on a later pairing screen and reopens with the same indexes. Matching
 * must show the names, signs, date ranges, analysis text and the four scores the server gives for
 * the ordered pair.
 */
package com.jallenia.calendar.ui.calendar.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.EditText
import android.widget.NumberPicker
import com.cstscalendar.fish.R
import com.jallenia.base.data.net.api
import com.qmuiteam.qmui.widget.QMUIProgressBar
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.StubServerRule
import testing.clickText
import testing.settle
import testing.texts
import testing.turnTo
import testing.waitUntil
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ConstellationActivityTest {

    @get:Rule
    val server = StubServerRule()

    private fun scores(girl: Int, boy: Int) = runBlocking {
        // Asks under a separate device id and reads only the server's four progress values, in bar
        // order.
        api.doConstellationMatching(hashMapOf("girl" to "$girl", "boy" to "$boy", "deviceId" to "other"))
    }.data.let { listOf(it.loveProgress, it.friendProgress, it.marriageProgress, it.affectionProgress) }

    private fun pairing() = Robolectric.buildActivity(ConstellationPairingActivity::class.java).setup().visible().get()

    @Test
    fun pairingOpensTheMatchAndListsItAfterwards() {
        val image = File("src/main/res/drawable/constellation_fire.png").absolutePath
        // The girl's picture pick takes its file from this property, as the GirlHEAD extra shows
        // later. It is cleared right after the click.
        System.setProperty("calendar.gallery.image", image)
        val activity = pairing()
        val girlWheel = activity.findViewById<NumberPicker>(R.id.girl_wheel_view)
        // The girl wheel starts on 天秤座, index 6.
        assertEquals("天秤座", girlWheel.displayedValues[girlWheel.value])
        activity.findViewById<View>(R.id.girl_icon_view).performClick()
        System.clearProperty("calendar.gallery.image")
        activity.settle()
        activity.findViewById<EditText>(R.id.girl_name_edit).setText("小美")
        activity.findViewById<EditText>(R.id.boy_name_edit).setText("小明")
        // turnTo scrolls the boy wheel to index 4, while the girl side keeps index 6.
        activity.findViewById<NumberPicker>(R.id.boy_wheel_view).turnTo(4)
        activity.findViewById<View>(R.id.match_button).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        // BoyHead is empty because no picture was picked for that side.
        assertEquals(listOf("小美", "小明", image, ""), listOf("GirlName", "BoyName", "GirlHEAD", "BoyHead").map { intent.getStringExtra(it) })
        assertEquals(listOf(6, 4), listOf(intent.getIntExtra("GirlConstellationIndex", 0), intent.getIntExtra("BoyConstellationIndex", 0)))
        val match = Robolectric.buildActivity(ConstellationMatchingActivity::class.java, intent).setup().visible().get()
        waitUntil { match.texts().contains("配对解析") }

        val again = pairing()
        // The history loads asynchronously, so settling is repeated inside the wait.
        waitUntil { again.settle(); again.texts().contains("天秤座 ❤ 狮子座") }
        again.window.decorView.clickText("天秤座 ❤ 狮子座")
        val reopened = shadowOf(again).nextStartedActivity
        assertEquals(listOf(6, 4), listOf(reopened.getIntExtra("GirlConstellationIndex", 0), reopened.getIntExtra("BoyConstellationIndex", 0)))
    }

    @Test
    fun matchingShowsTheServersScoresForTheOrderedPair() {
        // Passes indexes 0 and 4 directly, bypassing the pairing screen.
        val intent = Intent(RuntimeEnvironment.getApplication(), ConstellationMatchingActivity::class.java)
            .putExtra("GirlName", "小美").putExtra("BoyName", "小明")
            .putExtra("GirlConstellationIndex", 0).putExtra("BoyConstellationIndex", 4)
        val match = Robolectric.buildActivity(ConstellationMatchingActivity::class.java, intent).setup().visible().get()
        waitUntil { match.settle(); match.texts().contains("配对解析") }
        assertTrue(match.texts().containsAll(listOf("小美", "小明", "白羊座", "狮子座", "3月21日-4月19日", "7月23日-8月22日")))
        assertTrue(match.texts().any { it.startsWith("白羊座与狮子座同属一种元素") })
        val bars = listOf(R.id.love_progress, R.id.friend_progress, R.id.marriage_progress, R.id.affection_progress)
        // The bars animate to their value as they are drawn.
        val canvas = Canvas(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888))
        // The expected values are the server's own for girl 0 and boy 4, listed in the same order
        // as the bars.
        val expected = scores(0, 4)
        // Each poll draws every bar once more, moving its animation on, until all four progress
        // values equal the server's.
        waitUntil { bars.map { match.findViewById<QMUIProgressBar>(it).apply { draw(canvas) }.progress } == expected }
    }
}
