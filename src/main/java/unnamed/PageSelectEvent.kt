/*
 * Event with the shown tab page's index; getPage returns position.
 */
package unnamed

/**
 * Posted by MainActivity when a tab page is shown; position is the page index.
 */
class PageSelectEvent(val position: Int) {
    fun getPage(): Int = position
}
