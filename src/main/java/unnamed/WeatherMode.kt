package unnamed

/** Whether the app runs as the weather-only program (WeatherActivity as host); this one is the calendar. */
fun isWeatherMode(): Boolean = false
