package flows

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull

/** The values the state flow takes, without its empty (null) start. */
fun <T : Any> MutableStateFlow<T?>.asObservable(): Flow<T> = filterNotNull()

/** Collects the flow, handing each value to [action]. */
suspend fun <T> Flow<T>.collectEach(action: suspend (T) -> Unit) = collect { action(it) }

/** Collects [flow], handing each value to [action] (t4's collector under the video list's name). */
suspend fun <T> collectValues(flow: Flow<T>, action: suspend (T) -> Unit) = t4.collectWith(flow, action)
