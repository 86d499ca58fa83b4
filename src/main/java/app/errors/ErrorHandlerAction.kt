package app.errors

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * The flows' catch step that hands the caught error to the screen's error function (R8's group;
 * kinds 13 and 14 are the attendance list and check-in loads).
 */
class ErrorHandlerAction(
    private val onError: (Throwable) -> Unit,
    completion: Continuation<*>?,
    val kind: Int
) : suspend (FlowCollector<Nothing>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Nothing>, error: Throwable) = onError(error)
}
