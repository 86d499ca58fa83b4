package app.flowutil

import kotlinx.coroutines.flow.Flow

/** Collects a flow with a screen's collector: each value goes to [action] in turn. */
object FlowCollectors {
    suspend fun <T> collect(flow: Flow<T>, action: suspend (T) -> Unit) = flow.collect { action(it) }
}
