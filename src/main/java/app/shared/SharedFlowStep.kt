package app.shared

import kotlinx.coroutines.flow.FlowCollector

/** A flow's completion step (R8's group by [kind]; 14: the camera's AR effect load): nothing follows. */
@Suppress("UNUSED_PARAMETER")
fun <T> SharedFlowStep(kind: Int, continuation: Any?): suspend FlowCollector<T>.(Throwable?) -> Unit = { }
