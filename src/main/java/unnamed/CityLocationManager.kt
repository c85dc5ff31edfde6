/*
 * Stores the weather part's places in MMKV under three keys and rebuilds them on every read. The
 * kept list and the located city are stored as Gson JSON, and the chosen area as an Int.
 * addressList puts the located city first, and currentCity searches that joined list. An area id
 * found in no entry therefore falls back to the first entry. startLocation runs a one-shot
 * location client.
 */
package unnamed

import android.content.Context
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jallenia.base.data.bean.MyAddressBean
import com.jallenia.base.util.MMKVUtil

/**
 * The weather part's places: the located city, the cities the user keeps (JSON list) and the
 * chosen one (area id; 0 = the located city).
 */
object CityLocationManager {
    private const val CITY_LIST = "weather_city_list"
    private const val CURRENT_AREA = "weather_current_area"
    private const val LOCATED_CITY = "weather_located_city"

    /** While set, the weather tab locates when it loads; cleared by a screen that has just located. */
    var locationFlag = true
        private set

    fun setLocationFlag(flag: Boolean) {
        locationFlag = flag
    }

    fun saveCityListJson(json: String) = MMKVUtil.save(CITY_LIST, json)

    fun cityList(): MutableList<MyAddressBean.ItemAddressBean> {
        // Before anything is saved, the key returns its default and an empty list comes back.
        val json = MMKVUtil.get(CITY_LIST, "") as String
        if (json.isEmpty()) return ArrayList()
        // Each call parses afresh, so changes to the returned list are kept only once
        // saveCityListJson is called with new JSON.
        return Gson().fromJson(json, object : TypeToken<ArrayList<MyAddressBean.ItemAddressBean>>() {}.type)
    }

    fun saveCurrentAreaId(id: Int) = MMKVUtil.save(CURRENT_AREA, id)

    fun currentAreaId(): Int = MMKVUtil.get(CURRENT_AREA, 0) as Int

    fun saveLocatedCity(city: MyAddressBean.ItemAddressBean) = MMKVUtil.save(LOCATED_CITY, Gson().toJson(city))

    fun removeLocatedCity() = MMKVUtil.remove(LOCATED_CITY)

    fun locatedCity(): MyAddressBean.ItemAddressBean? =
        (MMKVUtil.get(LOCATED_CITY, "") as String).takeIf { it.isNotEmpty() }
            ?.let { Gson().fromJson(it, MyAddressBean.ItemAddressBean::class.java) }

    /** The located city first, then the kept ones. */
    fun addressList(): List<MyAddressBean.ItemAddressBean> = listOfNotNull(locatedCity()) + cityList()

    /** The chosen city, else the first of [addressList]. */
    fun currentCity(): MyAddressBean.ItemAddressBean? =
        addressList().let { list -> list.firstOrNull { it.areaId == currentAreaId() } ?: list.firstOrNull() }

    /** One fix from the location SDK; a failed one has a non-zero errorCode. */
    fun startLocation(context: Context, callback: (AMapLocation) -> Unit) {
        val client = AMapLocationClient(context)
        client.setLocationListener {
            // The client is destroyed on the first callback, so each startLocation delivers at
            // most one fix.
            client.onDestroy()
            callback(it)
        }
        client.startLocation()
    }
}
