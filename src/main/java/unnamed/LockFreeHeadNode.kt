/*
 * A list head that cannot be removed and counts as the tail when linked to itself.
 */
package unnamed

open class LockFreeHeadNode : LockFreeLinkedListNode() {
    final override fun remove(): Boolean =
        error("head cannot be removed")

    override val isRemoved: Boolean get() = false
    val isTail: Boolean get() = nextNode() === this
}
