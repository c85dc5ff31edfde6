package unnamed

/**
 * A while without ads, earned by watching a rewarded ad.
 */
object TempAdFreeManager {
    /** When the last ad-free while began (epoch ms), 0 if none has. */
    var startedAt = 0L
        private set

    fun start() {
        startedAt = System.currentTimeMillis()
    }
}
