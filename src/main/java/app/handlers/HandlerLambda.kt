package app.handlers

import kotlinx.coroutines.flow.FlowCollector

/** A flow's completion step (R8's group by [kind]; 18: the camera's gallery thumbnail): nothing follows. */
@Suppress("UNUSED_PARAMETER")
fun HandlerLambda(kind: Int): suspend FlowCollector<Any?>.(Throwable?) -> Unit = { }
