/*
 * The OAID is always the empty string; the property's getter is renamed so it does not clash with
 * getLocalOaid.
 */
package com.jallenia.ad.startover

/**
 * The advertising id (OAID) comes from the ad SDK, which this build does not have: it is empty.
 */
object AdInit {
    @get:JvmName("localOaidValue")
    val localOaid: String get() = ""

    fun getLocalOaid(): String = localOaid
}
