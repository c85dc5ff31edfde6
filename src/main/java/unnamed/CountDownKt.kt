package unnamed

fun countDownCoroutines(
    total: Int,
    onTick: (Int) -> Unit,
    onFinish: () -> Unit,
    scope: CoroutineScope
): Job = flow {
    val time = total
    // For total 3, emits 3, 2, 1, 0 with a one-second delay after each, including the last.
    for (i in time downTo 0) {
        emit(i)
        delay(1000)
    }
}.flowOn(Dispatchers.Default)
    .catch { onFinish() }
    .onEach { onTick(it) }
    .flowOn(Dispatchers.Main)
    .launchIn(scope)
