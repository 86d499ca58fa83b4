package app.steps

import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow's catch step (R8's group by [kind]; 20: the camera's gallery thumbnail): the failure ends
 * the flow without a value, so the screen keeps its placeholder.
 */
@Suppress("UNUSED_PARAMETER")
fun StepLambda(kind: Int): suspend FlowCollector<Any?>.(Throwable) -> Unit = { }
