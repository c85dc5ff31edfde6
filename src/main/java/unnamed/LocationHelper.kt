package unnamed

import android.content.Context
import com.amap.api.location.AMapLocation

object LocationHelper {
    fun startLocation(context: Context, callback: (AMapLocation) -> Unit) = CityLocationManager.startLocation(context, callback)

    /** The area id of the city the weather tab shows; 0 when there is none. */
    fun currentCityCode(): Int = CityLocationManager.currentCity()?.areaId ?: 0
}
