package app.common

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * R8's group of the flows' end and error steps that capture nothing (kinds 14, 23, 25 ...): with no
 * view model or screen to act on, each step ends the flow's stage and does nothing more.
 */
class CommonFlowAction(val kind: Int, completion: Continuation<*>? = null) :
    suspend (FlowCollector<Nothing>, Throwable?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Nothing>, cause: Throwable?) = Unit
}

/** A flow's error step that captures nothing: the error ends the flow and is dropped. */
class FlowErrorBlock : suspend (FlowCollector<*>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>, cause: Throwable) = Unit
}
