package flowcatch

import kotlinx.coroutines.flow.FlowCollector

/** A load's error stage: the failure ends the load, and nothing is shown ([kind] tells them apart). */
class CatchAction(private val kind: Int) : suspend (FlowCollector<Nothing>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Nothing>, cause: Throwable) = Unit
}
