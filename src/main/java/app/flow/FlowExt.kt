package app.flow

import kotlinx.coroutines.flow.Flow

/** Collects the flow, handing each value to [action]. */
suspend fun <T> Flow<T>.collectEach(action: suspend (T) -> Unit) = collect { action(it) }

/** The same collection, called as a helper with the flow first. */
object FlowHelpers {
    suspend fun <T> collectEach(flow: Flow<T>, action: suspend (T) -> Unit) = flow.collectEach(action)
}
