// Stand-in for the AMap location SDK (com.amap.api.location), which no registry serves. There is
// no positioning here: a fix is the place named by the system property calendar.location,
// "longitude,latitude,name,adCode" (e.g. "116.41,39.92,东城区,110101"); without it the request
// fails (error code 12, as the SDK reports a missing permission). Results come on the main thread.
package com.amap.api.location

import android.content.Context
import android.os.Handler
import android.os.Looper

class AMapLocation(
    val errorCode: Int,
    val longitude: Double = 0.0,
    val latitude: Double = 0.0,
    val aoiName: String = "",
    val adCode: String = "",
    val errorInfo: String = ""
)

fun interface AMapLocationListener {
    fun onLocationChanged(location: AMapLocation)
}

class AMapLocationClient(context: Context) {
    private var listener: AMapLocationListener? = null

    fun setLocationListener(listener: AMapLocationListener) {
        this.listener = listener
    }

    fun startLocation() {
        val parts = System.getProperty("calendar.location")?.split(',')
        val location = if (parts == null || parts.size < 4) {
            AMapLocation(12, errorInfo = "缺少定位权限")
        } else {
            AMapLocation(0, parts[0].toDouble(), parts[1].toDouble(), parts[2], parts[3])
        }
        Handler(Looper.getMainLooper()).post { listener?.onLocationChanged(location) }
    }

    /**
     * Empty: startLocation here posts a single result, whereas the SDK's client keeps locating
     * until this is called.
     */
    fun stopLocation() {}

    fun onDestroy() {
        listener = null
    }
}
