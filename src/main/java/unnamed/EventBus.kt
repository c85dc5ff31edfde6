package unnamed

/**
 * The app's event bus: EventBus's default instance.
 */
object EventBus {
    fun getInstance(): org.greenrobot.eventbus.EventBus = org.greenrobot.eventbus.EventBus.getDefault()
}

object EventBusHelper {
    fun getDefault(): org.greenrobot.eventbus.EventBus = org.greenrobot.eventbus.EventBus.getDefault()
}

object EventDispatcher {
    fun getDefault(): org.greenrobot.eventbus.EventBus = org.greenrobot.eventbus.EventBus.getDefault()
}
