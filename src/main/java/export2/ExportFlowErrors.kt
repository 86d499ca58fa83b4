package export2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

/** Hands a failure of the export flow to [onError] (the screen shows it); the flow then ends. */
internal fun <T> Flow<T>.onCatch(onError: (Throwable) -> Unit): Flow<T> = catch { onError(it) }

/** Ends the flow quietly on a failure that is left. */
internal fun <T> Flow<T>.catchError(): Flow<T> = catch { }
