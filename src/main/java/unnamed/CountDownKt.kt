/*
 * Counts down once per second on Dispatchers.Default, calling onTick and then onFinish on
 * Dispatchers.Main within scope, and returns a Job that cancels the countdown.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

fun countDownCoroutines(
    total: Int,
    onTick: (Int) -> Unit,
    onFinish: () -> Unit,
    scope: CoroutineScope
): Job = flow {
    val time = total
    // Example: total 3 emits 3, 2, 1, 0 with a delay after each value, so onFinish comes about
    // four seconds in; a negative total finishes at once.
    for (i in time downTo 0) {
        emit(i)
        delay(1000)
    }
}.flowOn(Dispatchers.Default)
    .onCompletion { onFinish() }
    .onEach { onTick(it) }
    .flowOn(Dispatchers.Main)
    .launchIn(scope)
