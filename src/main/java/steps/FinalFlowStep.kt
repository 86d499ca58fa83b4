package steps

import kotlinx.coroutines.flow.FlowCollector

/** The preview players' completion step (R8 group, [kind] 15 and 16): the flow's end needs nothing more. */
class FinalFlowStep(
    private val kind: Int,
    private val continuation: Any?,
) : suspend (FlowCollector<*>, Throwable?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>, error: Throwable?) {
    }
}
