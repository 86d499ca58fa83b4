package app.login.phone

import timber.log.Timber
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * R8's lambda group of the flows' completion and error handlers, chosen by [context]. As an
 * onCompletion action it ends the flow quietly; as a catch handler ([invoke] with the throwable) it
 * logs the failure, which then goes no further.
 */
class ProfileFlowOperator(val context: Int, completion: Continuation<Unit>? = null) :
    suspend (FlowCollector<Nothing>, Throwable?) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Nothing>, cause: Throwable?) {
    }

    fun invoke(cause: Throwable) {
        Timber.tag("ProfileFlowOperator").e(cause)
    }
}
