/*
 * Builds a cold flow whose collect picks a pipeline by kind: kinds 0 and 1 route through
 * FeedFlowAdapter for sign-in gating or feed filtering, kind 2 runs a running reduce with extra as
 * the operation, and any other kind combines three flows.
 */
package feed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.runningReduce
import app.feed.action.FeedViewModel

class FlowCollectorWrapper(
    private val kind: Int,
    private val delegate: Any?,
    private val extra: Any?,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                (delegate as Flow<Any?>).collect(FeedFlowAdapter(collector, extra as AppViewModel, 0))
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                (delegate as Flow<Any?>).collect(FeedFlowAdapter(collector, extra as FeedViewModel, 2))
            }
            2 -> {
                // The first value passes unchanged, then each accumulation follows; 1, 2, 3 summed
                // give 1, 3, 6.
                @Suppress("UNCHECKED_CAST")
                (delegate as Flow<Any?>).runningReduce(extra as suspend (Any?, Any?) -> Any?).collect(
                    collector
                )
            }
            else -> {
                // the source flows are combined with the given transform
                @Suppress("UNCHECKED_CAST")
                val flows = delegate as Array<Flow<Any?>>
                // Only the first three flows are read, and nothing is emitted until each has
                // produced a value.
                @Suppress("UNCHECKED_CAST")
                combine(flows[0], flows[1], flows[2], extra as suspend (Any?, Any?, Any?) -> Any?)
                    .collect(collector)
            }
        }
    }
}
