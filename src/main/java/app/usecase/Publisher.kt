package app.usecase

import app.tracking.TrackerGroup
import kotlinx.coroutines.CoroutineDispatcher
import lz.f0_2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * The app's use case base whose subclasses emit their results from a collector extension:
 * invoking it with params runs that extension for them in a flow on [dispatcher].
 */
abstract class Publisher<P, R>(private val dispatcher: CoroutineDispatcher = Dispatchers.IO) {

    abstract suspend operator fun FlowCollector<R>.invoke(params: P)

    operator fun invoke(params: P): Flow<R> = flow<R> { this.invoke(params) }.flowOn(dispatcher)

    fun execute(params: P): Flow<R> = invoke(params)

    companion object {
        /** Sends an analytics event to the trackers it names (lz.f0_2.trackEvent); the use cases name it so. */
        fun publish(event: TrackerGroup) = f0_2.trackEvent(event)
    }
}
