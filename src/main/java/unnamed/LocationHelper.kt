/*
 * Starts locating through CityLocationManager, which hands the AMap location result to callback.
 */
package unnamed

import android.content.Context
import com.amap.api.location.AMapLocation

object LocationHelper {
    fun startLocation(context: Context, callback: (AMapLocation) -> Unit) = CityLocationManager.startLocation(context, callback)
}
