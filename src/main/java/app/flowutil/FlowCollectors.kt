package app.flowutil

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull

/** Collects a flow with a screen's collector: each value goes to [action] in turn. */
object FlowCollectors {
    suspend fun <T> collect(flow: Flow<T>, action: suspend (T) -> Unit) = t4.collectWith(flow, action)
}

/** The state's values once it holds one (null means not loaded yet). */
fun <T : Any> StateFlow<T?>.toFlow(): Flow<T> = filterNotNull()
