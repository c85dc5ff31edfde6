/*
 * unwrapNode returns the node held by a Removed marker, otherwise it casts n directly.
 */
package unnamed

fun unwrapNode(n: Any): LockFreeLinkedListNode = (n as? Removed)?.ref ?: n as LockFreeLinkedListNode
val conditionFalse: Any = Symbol("CONDITION_FALSE")
private val listEmpty: Any = Symbol("LIST_EMPTY")
