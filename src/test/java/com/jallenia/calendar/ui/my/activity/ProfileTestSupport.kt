package com.jallenia.calendar.ui.my.activity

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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import server.StubServer

/** Signs a phone in by SMS code through the server's API and stores the login in the app. */
fun loginThroughApi(server: StubServer, phone: String = "13800001111") = runBlocking {
    api.doSendSmsCode(hashMapOf("phone" to phone))
    val code = server.lastSmsCode(phone)!!
    UserInfoManager.loginSuccess(api.doSmsLogin(hashMapOf("phone" to phone, "code" to code)).data)
}

/** Runs pending work and lays the window out, so lists have their rows. */
fun Activity.settle() {
    ShadowLooper.idleMainLooper()
    val root = window.decorView
    val w = resources.displayMetrics.widthPixels
    val h = resources.displayMetrics.heightPixels
    root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY))
    root.layout(0, 0, w, h)
    ShadowLooper.idleMainLooper()
}

fun <T : View> View.findAll(type: Class<T>): List<T> = when {
    type.isInstance(this) -> listOf(type.cast(this)!!)
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).findAll(type) }
    else -> emptyList()
}

fun View.findText(text: String): TextView? = findAll(TextView::class.java).firstOrNull { it !is EditText && it.text.toString() == text }

/** Taps the text: the list row holding it, or the text's own view. */
fun View.clickText(text: String) {
    var view: View = findText(text) ?: error("no \"$text\" shown")
    var row: View? = view
    while (row != null && row.parent !is RecyclerView) row = row.parent as? View
    (row ?: view).performClick()
    ShadowLooper.idleMainLooper()
}

/** The window of the dialog shown last. */
fun latestDialog(): View = ShadowDialog.getLatestDialog()!!.window!!.decorView

fun latestWheels(): List<NumberPicker> = latestDialog().findAll(NumberPicker::class.java)
