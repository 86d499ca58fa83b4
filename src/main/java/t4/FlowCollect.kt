package t4

import kotlinx.coroutines.flow.Flow

/*
 * The app's flow helpers: each collects the flow in the calling coroutine and hands every value
 * to the action, in order, until the flow completes or the coroutine is cancelled.
 */

suspend fun <T> Flow<T>.collectWith(action: suspend (T) -> Unit) = collect { action(it) }

@JvmName("collectFlowWith")
suspend fun <T> collectWith(flow: Flow<T>, action: suspend (T) -> Unit) = flow.collectWith(action)

suspend fun <T> Flow<T>.collectEach(action: suspend (T) -> Unit) = collectWith(action)

@JvmName("collectFlowEach")
suspend fun <T> collectEach(flow: Flow<T>, action: suspend (T) -> Unit) = flow.collectWith(action)

suspend fun <T> Flow<T>.collectFlow(action: suspend (T) -> Unit) = collectWith(action)

@JvmName("collectFlowOf")
suspend fun <T> collectFlow(flow: Flow<T>, action: suspend (T) -> Unit) = flow.collectWith(action)
