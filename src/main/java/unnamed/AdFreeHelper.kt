package unnamed

/**
 * The ad-free reward of a watched rewarded video. This build has no ad SDK, so no video is ever
 * watched: nothing is granted (members are ad-free through their membership).
 */
object AdFreeHelper {
    fun grantAdFree() {}
}
