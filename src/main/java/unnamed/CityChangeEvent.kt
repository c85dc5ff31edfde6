/*
 * Pairs a change type with optional payloads, both null by default, for the weather part's
 * subscribers.
 */
package unnamed

import com.amap.api.location.AMapLocation

enum class CityChangeType { REFRESH, DELETE }

/** The weather part's cities changed: a new fix or choice (REFRESH), or cities deleted. */
class CityChangeEvent(
    val location: AMapLocation? = null,
    val type: CityChangeType,
    val deleteIdList: List<Int>? = null
)
