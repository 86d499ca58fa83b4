package app.handler

import kotlinx.coroutines.flow.FlowCollector

/** A search's end: nothing more to do. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun SearchFlowHandler(kind: Int, continuation: Any?): suspend FlowCollector<Nothing>.(Throwable?) -> Unit = {}
