package mu

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

/**
 * A flow's completion step: runs [action] when the flow ends, with or without an error (the
 * profile loads hide their loading indicator with it).
 */
class ErrorAction(
    private val action: () -> Unit,
    continuation: Continuation<*>?,
    private val kind: Int
) : suspend (FlowCollector<Nothing>, Throwable?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Nothing>, cause: Throwable?) = action()
}
