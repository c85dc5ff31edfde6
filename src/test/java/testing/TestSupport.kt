package testing

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.rules.ExternalResource
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import server.StubServer

/**
 * Starts the stub server on a free port for one test and points the app at it.
 */
class StubServerRule : ExternalResource() {
    lateinit var server: StubServer

    override fun before() {
        server = StubServer.start()
        System.setProperty("calendar.server.url", server.url)
    }

    override fun after() {
        server.stop()
        System.clearProperty("calendar.server.url")
    }
}

/** Runs the main looper until the condition holds (requests run on other threads). */
fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        ShadowLooper.idleMainLooper()
        if (condition()) return
        check(System.currentTimeMillis() < end) { "condition not met in $timeoutMs ms" }
        Thread.sleep(20)
    }
}

fun lastToast(): String? = ShadowToast.getTextOfLatestToast()

/** The texts of the visible TextViews under the view. */
fun texts(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOf(view.text.toString())
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

fun Activity.texts(): List<String> = texts(window.decorView)
