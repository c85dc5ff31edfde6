/*
 * Supplies dispatchers, a resume helper, and small frame, marker and list-node types. The
 * dispatchers and the resume helper delegate to kotlinx.coroutines. The frame classes only record
 * their caller frame and report no stack trace element.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.asCoroutineDispatcher
import java.util.concurrent.ForkJoinPool
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlinx.coroutines.internal.resumeCancellableWith as dispatchCancellable

// Small forms of the kotlinx.coroutines internals that the coroutine files here use; where there
// is work to do, kotlinx.coroutines does it.

/** The system property, or null when it is unset or may not be read. */
fun systemProp(name: String): String? =
    try {
        // A SecurityException arises when a security manager denies the read.
        System.getProperty(name)
    } catch (e: SecurityException) {
        null
    }

/**
 * This is a getter, so it reads Dispatchers.Default on each access instead of keeping its own
 * reference.
 */
val DefaultScheduler: CoroutineDispatcher get() = Dispatchers.Default

/** The JVM's common fork-join pool as a dispatcher. */
val CommonPool: CoroutineDispatcher by lazy { ForkJoinPool.commonPool().asCoroutineDispatcher() }

/** Resumes through the continuation's dispatcher when it has one, else at once. */
@OptIn(InternalCoroutinesApi::class)
fun <T> Continuation<T>.resumeCancellableWith(result: Result<T>, onCancellation: ((cause: Throwable) -> Unit)? = null) =
    dispatchCancellable(result, onCancellation)

/** A coroutine started in its caller's thread; it keeps the thread context to put back on resume. */
class UndispatchedCoroutine<T>(override val callerFrame: CoroutineStackFrame?) : CoroutineStackFrame {
    // Set only by saveThreadContext, and null until the first save.
    var savedContext: Pair<CoroutineContext, Any?>? = null
        private set

    fun saveThreadContext(context: CoroutineContext, oldValue: Any?) {
        // A later save replaces the earlier pair.
        savedContext = context to oldValue
    }

    // Returning null means this frame contributes no line to a recovered stack trace.
    override fun getStackTraceElement(): StackTraceElement? = null
}

/** A coroutine that resumes through its dispatcher. */
class DispatchedCoroutine<T>(override val callerFrame: CoroutineStackFrame?) : CoroutineStackFrame {
    override fun getStackTraceElement(): StackTraceElement? = null
}

/** Marks the context of a coroutine that runs undispatched. */
object UndispatchedMarker : CoroutineContext.Element, CoroutineContext.Key<UndispatchedMarker> {
    /**
     * The element is its own key, so context[UndispatchedMarker] finds it.
     */
    override val key: CoroutineContext.Key<*> get() = this
}

/** A node of kotlinx.coroutines' lock-free list whose nodes are all of this class. */
@OptIn(InternalCoroutinesApi::class)
open class LockFreeLinkedListNode : kotlinx.coroutines.internal.LockFreeLinkedListNode() {
    /**
     * The cast throws ClassCastException if a node of another class is in the list.
     */
    fun nextNode(): LockFreeLinkedListNode = nextNode as LockFreeLinkedListNode
}

/** A removed node as its successor's link holds it. */
class Removed(@JvmField val ref: LockFreeLinkedListNode)

class Symbol(val symbol: String)
