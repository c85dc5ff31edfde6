/*
 * Reads and writes string and boolean values in the private preferences file named "cache", which
 * is fetched from the application instance on each call.
 */
package com.jallenia.base.util

import android.content.Context
import android.content.SharedPreferences
import com.jallenia.base.base.BaseApplication

/**
 * Texts and flags kept across starts (SharedPreferences "cache").
 */
object CacheUtil {
    private val prefs: SharedPreferences
        get() = BaseApplication.instance.getSharedPreferences("cache", Context.MODE_PRIVATE)

    /**
     * Returns null when the key was never written.
     */
    fun getSharedPreferences(key: String): String? = prefs.getString(key, null)

    /**
     * apply writes in the background; passing null as the value removes the key.
     */
    fun updateSharedPreferences(key: String, value: String?) = prefs.edit().putString(key, value).apply()

    fun getSharedPreferencesBoolean(key: String, default: Boolean): Boolean = prefs.getBoolean(key, default)

    fun updateSharedPreferencesBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()
}
