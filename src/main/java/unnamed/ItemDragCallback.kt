package unnamed

/** Listens to a list row being dragged; the adapter library's own listener. */
typealias ItemDragCallback = com.chad.library.adapter.base.listener.OnItemDragListener
