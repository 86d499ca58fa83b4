package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/** Runs [startSideEffect] before the flow, [endSideEffect] when it ends, and hands a failure to [renderError]. */
fun <T> Flow<T>.flowSpace(
    startSideEffect: () -> Unit,
    endSideEffect: () -> Unit,
    renderError: (Throwable) -> Unit,
): Flow<T> = onStart { startSideEffect() }.onCompletion { endSideEffect() }.catch { renderError(it) }

/** Collects the flow, handing each value to [action]. */
suspend fun <T> Flow<T>.flowAction(action: suspend (T) -> Unit) = collect { action(it) }
