/*
 * Runs as a Robolectric test so the app starts inside the JVM. The property is set before
 * MainActivity is built so that the app finds the stub server.
 */
package start

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.jallenia.calendar.ui.main.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import server.StubServer
import java.io.File

/**
 * The start command (see README): starts the stub server (port 8765, or -Dserver.port), runs
 * MainActivity under Robolectric against it, prints the texts of its first screen and saves a
 * screenshot to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        // A server.port that is not an integer makes toInt throw before anything starts.
        val server = StubServer.start(System.getProperty("server.port")?.toInt() ?: 8765)
        System.setProperty("calendar.server.url", server.url)
        println("stub server: ${server.url}")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        // Runs what is queued on the main looper once; replies still pending on other threads are
        // not awaited.
        ShadowLooper.idleMainLooper()
        val root = activity.window.decorView
        println("== MainActivity ==")
        printTexts(root)
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory; if target does not exist, outputStream
        // throws FileNotFoundException.
        val file = File("target/start-screen.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${file.absolutePath}")
        server.stop()
    }

    private fun printTexts(view: View) {
        // getGlobalVisibleRect is false for views wholly off screen or clipped away, so those
        // views and all their children print nothing.
        if (view.visibility != View.VISIBLE || !view.getGlobalVisibleRect(Rect())) return
        if (view is TextView && view.text.isNotBlank()) println(view.text)
        if (view is ViewGroup) (0 until view.childCount).forEach { printTexts(view.getChildAt(it)) }
    }
}
