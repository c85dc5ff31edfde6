package unnamed

/**
 * Asks MainActivity to show the tab page at the given index.
 */
class MainTabEvent(val tab: Int)
