/*
 * Stores values in the private preferences file named "mmkv". The runtime type of the value picks
 * the typed put, and the runtime type of the default picks the typed get, so a key must be read
 * with a default of the same type it was saved with.
 */
package com.jallenia.base.util

import android.content.Context
import android.content.SharedPreferences
import com.jallenia.base.base.BaseApplication

/**
 * Key-value storage of the app, over SharedPreferences. Values keep their type: String, Int, Long,
 * Float and Boolean.
 */
object MMKVUtil {
    private val prefs: SharedPreferences
        get() = BaseApplication.instance.getSharedPreferences("mmkv", Context.MODE_PRIVATE)

    /**
     * Any type other than Boolean, Int, Long and Float is kept as its toString text, so a Double
     * saved here reads back as a String.
     */
    fun save(key: String, value: Any) {
        prefs.edit().apply {
            when (value) {
                is Boolean -> putBoolean(key, value)
                is Int -> putInt(key, value)
                is Long -> putLong(key, value)
                is Float -> putFloat(key, value)
                else -> putString(key, value.toString())
            }
        }.apply()
    }

    fun get(key: String, default: Any): Any {
        // An absent key returns the default as it was passed in; the user store relies on this to
        // get "" on a fresh install.
        if (!prefs.contains(key)) return default
        // A mismatched default, such as a String default for a key saved as Int, makes the
        // preferences getter throw ClassCastException.
        return when (default) {
            is Boolean -> prefs.getBoolean(key, default)
            is Int -> prefs.getInt(key, default)
            is Long -> prefs.getLong(key, default)
            is Float -> prefs.getFloat(key, default)
            else -> prefs.getString(key, default.toString()) ?: default
        }
    }

    /**
     * After removal, get returns the caller's default again.
     */
    fun remove(key: String) {
        prefs.edit().remove(key).apply()
    }
}
