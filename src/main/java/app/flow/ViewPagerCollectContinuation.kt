package app.flow

import androidx.viewpager2.widget.h_2
import kotlinx.coroutines.flow.FlowCollector

// Lets the handler emit its result for the given params into the receiving collector.
internal fun <P, R> handlerCollectBlock(
    handler: h_2<P, R>,
    params: P,
): suspend FlowCollector<R>.() -> Unit = {
    handler.k(this, params)
}
