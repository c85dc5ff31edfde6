/*
 * Starts or resumes coroutines through their interceptor in cancellable mode. Any throwable raised
 * while doing so is handed to a completion continuation and then rethrown.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted

public fun <R, T> (suspend R.() -> T).startCoroutineCancellable(
    receiver: R,
    completion: Continuation<T>,
    onCancellation: ((cause: Throwable) -> Unit)? = null
) {
    try {
        // The coroutine is created without interception, wrapped by its context's interceptor, and
        // resumed with Unit; onCancellation is passed through to resumeCancellableWith.
        createCoroutineUnintercepted(receiver, completion).intercepted()
            .resumeCancellableWith(Result.success(Unit), onCancellation)
    } catch (e: Throwable) {
        resumeWithFailureAndRethrow(completion, e)
    }
}

public fun Continuation<Unit>.resumeCancellableSafely(
    fatalCompletion: Continuation<*>
) {
    try {
        intercepted().resumeCancellableWith(Result.success(Unit))
    } catch (e: Throwable) {
        // The failure goes to fatalCompletion, not to this continuation.
        resumeWithFailureAndRethrow(fatalCompletion, e)
    }
}

// Reports the failure to the completion and then rethrows it to the caller.
private fun resumeWithFailureAndRethrow(completion: Continuation<*>, e: Throwable) {
    completion.resumeWith(Result.failure(e))
    throw e
}
