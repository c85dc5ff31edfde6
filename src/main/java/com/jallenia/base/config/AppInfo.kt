/*
 * Fixed values; channel's getter is renamed so it does not clash with getChannel.
 */
package com.jallenia.base.config

/**
 * Version and distribution channel of this build.
 */
object AppInfo {
    fun getVersion(): String = "1.0.0"

    @get:JvmName("channelValue")
    val channel: String get() = "001"

    fun getChannel(): String = channel
}
