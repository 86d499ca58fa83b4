package flowutil

import kotlinx.coroutines.flow.Flow

/** Collects a flow with a screen's collector: each value goes to [action] in turn. */
object FlowExt {
    suspend fun <T> collectWith(flow: Flow<T>, action: suspend (T) -> Unit) = t4.collectWith(flow, action)
}
