/*
 * Holds coroutine dispatch helpers: a system-property switch that picks the default dispatcher,
 * and a context builder that adds Dispatchers.Default when no interceptor is present.
 * probeCoroutineResume uses a caller-frame walk to find an undispatched coroutine and saves the
 * thread context on it.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

/**
 * Read once, when the file's class loads: an empty or "on" value, or no property at all, enables
 * the scheduler; "off" disables it; any other value fails through error().
 */
private val useCoroutineScheduler: Boolean =
    when (val value = systemProp("kotlinx.coroutines.scheduler")) {
        "", "on" -> true
        "off" -> false
        null -> true
        else -> error("System property 'kotlinx.coroutines.scheduler' has unrecognized value '$value'")
    }

// Walks up the caller frames (skipping the given one) until an undispatched coroutine is found.
fun findCallerFrame(frame: CoroutineStackFrame): UndispatchedCoroutine<*>? {
    var current = frame
    while (true) {
        // A dispatched coroutine stops the search; the start frame is only checked for this and is
        // never returned.
        if (current is DispatchedCoroutine<*>) {
            return null
        }
        current = current.callerFrame ?: return null
        if (current is UndispatchedCoroutine<*>) {
            return current
        }
    }
}

fun getStackTraceElement(l: CoroutineContext): String? {
    return null
}


fun probeCoroutineResume(s: Continuation<*>, l: CoroutineContext, result: Any?): UndispatchedCoroutine<*>? {
    if (s !is CoroutineStackFrame) return null
    // Only continuations that are stack frames and whose context carries UndispatchedMarker are
    // searched; a coroutine that is found gets saveThreadContext(l, result) before it is returned.
    if (l[UndispatchedMarker] == null) return null
    return findCallerFrame(s)?.apply { saveThreadContext(l, result) }
}


fun newCoroutineContext(vh: CoroutineScope, l: CoroutineContext): CoroutineContext {
    val combined = vh.coroutineContext + l
    // Example: a scope holding only a Job, plus an empty l, has no ContinuationInterceptor, so
    // Dispatchers.Default is appended; a context that already holds a dispatcher is returned
    // unchanged.
    return if (combined !== Dispatchers.Default && combined[ContinuationInterceptor.Key] == null)
        combined + Dispatchers.Default
    else combined
}

fun getDefaultDispatcher(): CoroutineDispatcher = if (useCoroutineScheduler) DefaultScheduler else CommonPool
