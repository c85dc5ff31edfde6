package com.jallenia.base.util

import android.content.Context
import android.content.SharedPreferences
import com.jallenia.base.base.BaseApplication

/**
 * Texts the app keeps between runs, over SharedPreferences.
 */
object CacheUtil {
    private val prefs: SharedPreferences
        get() = BaseApplication.instance.getSharedPreferences("cache", Context.MODE_PRIVATE)

    fun getSharedPreferences(key: String): String? = prefs.getString(key, null)

    fun updateSharedPreferences(key: String, value: String?) {
        prefs.edit().putString(key, value).apply()
    }
}
