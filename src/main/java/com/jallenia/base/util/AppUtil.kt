/*
 * Opens the system's details page for this app, addressed by a package: URI built from the
 * activity's own package name.
 */
package com.jallenia.base.util

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings

object AppUtil {
    /** The system's settings page of this app (permissions). */
    fun toSelfSettingActivity(activity: Activity) {
        activity.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null)))
    }
}
