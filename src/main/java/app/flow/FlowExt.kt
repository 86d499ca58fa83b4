package app.flow

import kotlinx.coroutines.flow.Flow

/** Collects the flow, handing each value to [action]. */
suspend fun <T> Flow<T>.collectEach(action: suspend (T) -> Unit) = collect { action(it) }
