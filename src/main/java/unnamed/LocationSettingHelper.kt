/*
 * Reports whether the GPS or the network location provider is on before location work runs.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.location.LocationManager

/** Whether the device's location service is on. */
object LocationSettingHelper {
    /** Runs [onEnabled] when the location service is on. */
    fun checkLocation(activity: Activity, onEnabled: () -> Unit) {
        val manager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Either provider is enough. With both off nothing is called, so the caller has to cover
        // that case itself.
        if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER) || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) onEnabled()
    }
}
