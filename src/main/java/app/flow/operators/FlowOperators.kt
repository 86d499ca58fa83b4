package app.flow.operators

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/** Runs [action] before the flow's first value. */
fun <T> Flow<T>.doOnStart(action: suspend () -> Unit): Flow<T> = onStart { action() }

/** Runs [action] when the flow ends, however it ends. */
fun <T> Flow<T>.doOnCompletion(action: suspend () -> Unit): Flow<T> = onCompletion { action() }
