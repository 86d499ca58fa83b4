package extensions

import kotlinx.coroutines.flow.Flow

/** Hands each value of this state flow to [action], in order. */
suspend fun <T> Flow<T>.collectState(action: suspend (T) -> Unit) = collect { action(it) }
