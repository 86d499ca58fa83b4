package app.flow

import usecase.FlowUseCase
import kotlinx.coroutines.flow.FlowCollector

// Lets the handler emit its result for the given params into the receiving collector.
internal fun <P, R> handlerCollectBlock(
    handler: FlowUseCase<P, R>,
    params: P,
): suspend FlowCollector<R>.() -> Unit = {
    handler.execute(this, params)
}
