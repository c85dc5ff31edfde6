/*
 * Checks that TodayInHistoryActivity keeps the day last chosen when an earlier request answers
 * late. A local HTTP server relays to the stub server but holds every reply until a latch opens.
 * Only the first next-day tap is sent to it, by swapping the server address property around that
 * click. The view model scope's child jobs show when requests are done.
 */
package com.jallenia.calendar.ui.calendar.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.cstscalendar.fish.R
import com.jallenia.calendar.ui.almanac.viewmodel.AlmannacHomeViewModel
import com.sun.net.httpserver.HttpServer
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.net.URL
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.job
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.StubServerRule
import testing.latestWheels
import testing.waitUntil

@RunWith(RobolectricTestRunner::class)
class TodayInHistoryActivityTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun showsTheDayShownAfterQuickTaps() {
        // Answers with the stub server's answer, but only once opened: a reply that comes late.
        val open = CountDownLatch(1)
        // Port 0 lets the system pick a free port.
        val late = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        late.createContext("/") { ex ->
            open.await()
            // Drops the path's leading slash before joining it to the stub server's url.
            val c = URL(server.server.url + ex.requestURI.path.drop(1)).openConnection() as HttpURLConnection
            c.doOutput = true
            c.outputStream.use { it.write(ex.requestBody.readBytes()) }
            val answer = c.inputStream.readBytes()
            ex.sendResponseHeaders(200, answer.size.toLong())
            ex.responseBody.use { it.write(answer) }
        }
        late.start()

        val activity = Robolectric.buildActivity(TodayInHistoryActivity::class.java, Intent().putExtra("calendarSelectDate", "2024-04-13")).setup().get()
        // Child jobs of this scope are the view model's running requests.
        val requests = ViewModelProvider(activity)[AlmannacHomeViewModel::class.java].viewModelScope.coroutineContext.job
        val titles = { activity.mTodayInHistoryAdapter.data.map { it.title } }
        // Waits for the first day's load before the address is swapped.
        waitUntil { requests.children.none() }
        System.setProperty("calendar.server.url", "http://127.0.0.1:${late.address.port}/")
        try {
            activity.findViewById<View>(R.id.btn_next_day).performClick()
        } finally {
            // Restored in finally, so later requests and other tests go straight to the stub
            // server.
            System.setProperty("calendar.server.url", server.server.url)
        }
        // The second tap goes directly to the stub server. From 2024-04-13, two taps land on
        // 4月15日.
        activity.findViewById<View>(R.id.btn_next_day).performClick()
        waitUntil { titles() == listOf("泰坦尼克号邮轮沉没") }
        // Releases the held reply for the 14th and waits for it to finish. The date and titles
        // must still belong to the 15th.
        open.countDown()
        waitUntil { requests.children.none() }
        late.stop(0)
        assertEquals("4月15日", activity.findViewById<TextView>(R.id.tv_date).text.toString())
        assertEquals(listOf("泰坦尼克号邮轮沉没"), titles())

        activity.findViewById<View>(R.id.tv_date).performClick()
        // The date picker opens on the day shown.
        assertEquals(listOf(4, 15), latestWheels().map { it.value })
    }
}
