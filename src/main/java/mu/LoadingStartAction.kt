package mu

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

/** A load's start step: shows the screen's loading before the request. */
class LoadingStartAction(private val showLoading: () -> Unit, completion: Continuation<*>?) :
    suspend (FlowCollector<Nothing>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Nothing>) = showLoading()
}
