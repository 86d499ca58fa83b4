package flowutils

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/** Shows loading while the flow runs (hidden on completion, error or not) and hands an error to [onError]. */
fun <T> Flow<T>.neat(onLoading: () -> Unit, loDone: () -> Unit, onError: (Throwable) -> Unit): Flow<T> =
    onStart { onLoading() }.catch { onError(it) }.onCompletion { loDone() }
