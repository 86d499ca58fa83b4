package region

import app.region.RegionUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

// The names the region save step (setSelectedRegion) uses for the use case and its flow hooks.

/** Saves the chosen region as (country code, province geo id); the API takes the id as text. */
internal fun RegionUseCase.execute(params: Pair<String, Int>): Flow<Any> =
    execute(Pair(params.first, params.second.toString()))

internal fun <T> Flow<T>.executeOnStart(action: suspend FlowCollector<T>.() -> Unit): Flow<T> = onStart(action)

internal fun <T> Flow<T>.onError(action: suspend FlowCollector<T>.(Throwable) -> Unit): Flow<T> = catch(action)

internal fun <T> Flow<T>.executeOnComplete(action: suspend () -> Unit): Flow<T> = onCompletion { action() }

/** The effect of a saved region (one instance: the screen only needs to know it happened). */
@Suppress("UNUSED_PARAMETER")
internal fun RegionSelectedEffect(result: Any?): RegionSelectedEffect = RegionSelectedEffect.INSTANCE
