/*
 * Read on every access, so a property set later changes where the next api read points.
 */
package com.jallenia.base.data.net

/**
 * Where the app's server is: the system property calendar.server.url, or this machine.
 */
object NetConfig {
    val baseUrl: String
        get() = System.getProperty("calendar.server.url") ?: "http://127.0.0.1:8765/"
}
