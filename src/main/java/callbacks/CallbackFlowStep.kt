package callbacks

import kotlinx.coroutines.flow.FlowCollector

/**
 * The preview players' catch step (R8 group, [kind] 20 for the main player, 21 for the second):
 * a failed player flow goes to [callback], the screen's error handler.
 */
class CallbackFlowStep(
    private val callback: Function1<Throwable, Unit>,
    private val continuation: Any?,
    private val kind: Int,
) : suspend (FlowCollector<*>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>, error: Throwable) {
        callback(error)
    }
}
