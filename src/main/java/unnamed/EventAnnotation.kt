package unnamed

/**
 * Marks an EventBus subscriber method; the same annotation as EventBus's own.
 */
typealias EventAnnotation = org.greenrobot.eventbus.Subscribe
