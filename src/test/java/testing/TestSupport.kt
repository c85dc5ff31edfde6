/*
 * Helpers for the Robolectric tests: a rule that runs one StubServer per test and publishes its
 * URL, looper and layout helpers, view-tree searches that read and tap texts and dialog wheels,
 * and calls that sign in or register through the stub server's SMS codes. Tests pair an action
 * with waitUntil, which idles the main looper until the condition holds.
 */
package testing

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jallenia.base.data.net.api
import com.jallenia.base.manager.UserInfoManager
import kotlinx.coroutines.runBlocking
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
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
        // Clearing the property keeps one test's server URL from reaching the next test.
        System.clearProperty("calendar.server.url")
    }
}

/** Runs the main looper until the condition holds (requests run on other threads). */
fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        ShadowLooper.idleMainLooper()
        if (condition()) return
        // This is checked after the condition, so a condition that is already true returns even
        // with a zero timeout; past the deadline, check throws IllegalStateException.
        check(System.currentTimeMillis() < end) { "condition not met in $timeoutMs ms" }
        Thread.sleep(20)
    }
}

fun lastToast(): String? = ShadowToast.getTextOfLatestToast()

/** The texts of the visible TextViews under the view. */
fun texts(view: View): List<String> = when {
    // A hidden group hides its whole subtree. Unlike printTexts in StartApp, views off screen
    // still count and blank texts are kept.
    view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOf(view.text.toString())
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

fun Activity.texts(): List<String> = texts(window.decorView)

/** Signs a phone in by SMS code through the server's API and stores the login in the app. */
fun loginThroughApi(server: StubServer, phone: String = "13800001111") = runBlocking {
    api.doSendSmsCode(hashMapOf("phone" to phone))
    // Fails with NullPointerException if the server recorded no code for this phone.
    val code = server.lastSmsCode(phone)!!
    UserInfoManager.loginSuccess(api.doSmsLogin(hashMapOf("phone" to phone, "code" to code)).data)
}

/** Runs pending work and lays the window out, so lists have their rows. */
fun Activity.settle() {
    ShadowLooper.idleMainLooper()
    val root = window.decorView
    val w = resources.displayMetrics.widthPixels
    val h = resources.displayMetrics.heightPixels
    // Measuring exactly at the screen size gives RecyclerViews a height to bind rows into; the
    // second idle runs what the layout posted.
    root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY))
    root.layout(0, 0, w, h)
    ShadowLooper.idleMainLooper()
}

fun <T : View> View.findAll(type: Class<T>): List<T> = when {
    // A match is returned without searching its children, so views of the same type nested inside
    // it are not found.
    type.isInstance(this) -> listOf(type.cast(this)!!)
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).findAll(type) }
    else -> emptyList()
}

fun View.findText(text: String): TextView? = findAll(TextView::class.java).firstOrNull { it !is EditText && it.text.toString() == text }

/** Taps the text: the list row holding it, or the text's own view. */
fun View.clickText(text: String) {
    var view: View = findText(text) ?: error("no \"$text\" shown")
    var row: View? = view
    // Climbs to the ancestor whose parent is a RecyclerView, which is the row. If there is none,
    // row ends null and the text's own view is clicked.
    while (row != null && row.parent !is RecyclerView) row = row.parent as? View
    (row ?: view).performClick()
    ShadowLooper.idleMainLooper()
}

/** The window of the dialog shown last. */
fun latestDialog(): View = ShadowDialog.getLatestDialog()!!.window!!.decorView

fun latestWheels(): List<NumberPicker> = latestDialog().findAll(NumberPicker::class.java)

/** Turns the wheel to the value as a finger would, so that its listener hears of it. */
fun NumberPicker.turnTo(value: Int) {
    // setValueInternal with true notifies the OnValueChangedListener, which setValue does not; the
    // method is private, hence the reflection.
    NumberPicker::class.java.getDeclaredMethod("setValueInternal", Int::class.java, Boolean::class.java)
        .apply { isAccessible = true }.invoke(this, value, true)
}

/** Registers an account on the server through its API; the app stays logged out. */
fun registerAccount(server: StubServer, phone: String, password: String) = runBlocking {
    api.doSendSmsCode(hashMapOf("phone" to phone))
    val code = server.lastSmsCode(phone)!!
    check(api.doRegister(hashMapOf("phone" to phone, "code" to code, "password" to password)).code == 200)
}

fun EditText.type(text: String) = setText(text)

fun Activity.nextStartedName(): String? = shadowOf(this).nextStartedActivity?.component?.className
