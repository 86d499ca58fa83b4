package app.flow

import kotlinx.coroutines.flow.FlowCollector
import usecase.FlowUseCase

// Lets the source emit its result for the given params into the receiving collector.
internal fun <P, R> sourceCollectBlock(
    source: FlowUseCase<P, R>,
    params: P,
): suspend FlowCollector<R>.() -> Unit = {
    source.execute(this, params)
}
