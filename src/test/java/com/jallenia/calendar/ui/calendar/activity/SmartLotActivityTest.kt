/*
 * Tests the lot-drawing screens against the stub server. A shake from a shadow accelerometer draws
 * a lot, and the server keeps the draw under this device's id. The details and record screens use
 * that id to show the draw again. lotDetails asks the API directly, so screens can be compared
 * with the server's own record. A draw made under another device id must not be shown here.
 */
package com.jallenia.calendar.ui.calendar.activity

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.view.View
import android.widget.TextView
import com.cstscalendar.fish.R
import com.jallenia.base.data.net.api
import com.jallenia.base.manager.UserInfoManager
import com.jallenia.calendar.ui.main.MainActivity
import com.jallenia.calendar.ui.my.activity.MoreToolsActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import testing.StubServerRule
import testing.clickText
import testing.lastToast
import testing.settle
import testing.texts
import testing.waitUntil

@RunWith(RobolectricTestRunner::class)
class SmartLotActivityTest {

    @get:Rule
    val server = StubServerRule()

    /**
     * Shadow of the app's sensor manager. It adds a sensor and pushes events to whatever listener
     * the activity registers.
     */
    private val sensors = shadowOf(
        RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE) as SensorManager
    )

    /**
     * Defaults to this install's device id, the one the app draws under.
     */
    private fun lotDetails(id: Long, deviceId: String = UserInfoManager.deviceId) =
        runBlocking { api.doLotDetails(hashMapOf("id" to "$id", "deviceId" to deviceId)) }

    /**
     * This build shows neither divination nor the develop tools, so the My tab's list has no lot
     * entry; the full tool list (MoreToolsActivity) has it.
     */
    @Test
    fun toolListOpensTheLotScreen() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        main.selectTab(3)
        waitUntil { main.settle(); "节日节气" in main.texts() }
        // The lot entry must be absent from the My tab's list.
        assertFalse(main.texts().contains("黄大仙灵签"))

        val tools = Robolectric.buildActivity(MoreToolsActivity::class.java).setup().visible().get()
        tools.settle()
        tools.window.decorView.clickText("黄大仙灵签")
        val intent = shadowOf(tools).nextStartedActivity
        // The tool list's entry must start SmartLotActivity itself.
        assertEquals(SmartLotActivity::class.java.name, intent.component!!.className)
        val lot = Robolectric.buildActivity(SmartLotActivity::class.java, intent).setup().visible().get()
        lot.settle()
        assertTrue(lot.texts().containsAll(listOf("求事业", "求姻缘", "求健康", "求财富", "摇一摇求签")))
    }

    @Test
    fun shakeDrawsALotThatDetailsAndRecordShow() {
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        // The sensor is added before the activity starts, so the activity finds it when it
        // registers its listener.
        sensors.addSensor(accelerometer)
        val activity = Robolectric.buildActivity(SmartLotActivity::class.java).setup().visible().get()
        // An x reading of 20, on top of gravity on z, is sent as a strong shake.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(20f, 0f, 9.8f)).build())
        val level = activity.findViewById<TextView>(R.id.tv_jixiong)
        waitUntil { level.text.isNotEmpty() }

        activity.findViewById<View>(R.id.btn_details).performClick()
        val detailsIntent = shadowOf(activity).nextStartedActivity
        // The details intent carries the draw's database id, and the server's record for that id
        // is the expected content.
        val drawn = lotDetails(detailsIntent.getLongExtra("DBInsertId", 0)).data
        assertEquals(drawn.sign.jixiong, level.text.toString())
        val details = Robolectric.buildActivity(SmartLotDetailsActivity::class.java, detailsIntent).setup().visible().get()
        waitUntil { details.settle(); details.texts().contains(drawn.sign.jieqian) }
        assertTrue(details.texts().containsAll(listOf(drawn.sign.biaoti, drawn.sign.jixiong)))
        // qianshi holds JSON array text. This takes its first string, so ["a","b"] gives a.
        val firstLine = drawn.sign.qianshi!!.removePrefix("[\"").substringBefore('"')
        // The details page shows that first line followed by a newline and the lines after it.
        assertTrue(details.texts().any { it.startsWith("$firstLine\n") })

        activity.findViewById<View>(R.id.btn_record).performClick()
        val record = Robolectric.buildActivity(SmartLotRecordActivity::class.java, shadowOf(activity).nextStartedActivity)
            .setup().visible().get()
        waitUntil { record.settle(); record.texts().contains(drawn.sign.biaoti) }
        record.window.decorView.clickText(drawn.sign.biaoti!!)
        // Tapping the record row reopens the same draw.
        assertEquals(drawn.dbInsertId, shadowOf(record).nextStartedActivity.getLongExtra("DBInsertId", 0))
    }

    @Test
    fun anotherDevicesDrawIsNotShown() {
        val other = runBlocking { api.doDrawLot(hashMapOf("deviceId" to "another-device")) }.data
        // The draw exists and can be read under its own device id.
        assertEquals(200, lotDetails(other.dbInsertId, "another-device").code)
        val intent = android.content.Intent(RuntimeEnvironment.getApplication(), SmartLotDetailsActivity::class.java)
            .putExtra("DBInsertId", other.dbInsertId)
        // The activity asks under this device's id, so the server reports no such record.
        Robolectric.buildActivity(SmartLotDetailsActivity::class.java, intent).setup()
        waitUntil { lastToast() == "记录不存在" }
    }
}
