package unnamed

import com.jallenia.base.data.bean.FortyDayTrendBean
import com.jallenia.base.data.bean.WeatherHomeBean
import java.io.Serializable

/** The feed's days (yesterday first) and 40-day trend of a city, for the 15-day screen. */
class WeatherEvent(val dailyList: List<WeatherHomeBean.ItemDailyBean>, val fortyDayTrendBean: FortyDayTrendBean?) : Serializable
