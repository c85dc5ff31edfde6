/*
 * Stores itself in instance during onCreate; reading instance before that throws, since it is
 * lateinit.
 */
package com.jallenia.base.base

import android.app.Application

/**
 * The application: keeps itself reachable for the utilities that need a context.
 */
open class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        lateinit var instance: Application
    }
}
