package com.jallenia.calendar.ui.login.activity

import android.app.Activity
import android.widget.EditText
import com.jallenia.base.data.net.api
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import server.StubServer

/** Registers an account on the server through its API; the app stays logged out. */
fun registerAccount(server: StubServer, phone: String, password: String) = runBlocking {
    api.doSendSmsCode(hashMapOf("phone" to phone))
    val code = server.lastSmsCode(phone)!!
    check(api.doRegister(hashMapOf("phone" to phone, "code" to code, "password" to password)).code == 200)
}

fun EditText.type(text: String) = setText(text)

fun Activity.nextStartedName(): String? = shadowOf(this).nextStartedActivity?.component?.className
