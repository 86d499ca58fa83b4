package shared

import kotlinx.coroutines.flow.FlowCollector

/** The `onCompletion` step of a load whose end needs nothing more (R8 kept it as a class, by kind). */
@Suppress("FunctionName")
fun FlowStepAction(kind: Int): suspend FlowCollector<Nothing>.(Throwable?) -> Unit = {}
