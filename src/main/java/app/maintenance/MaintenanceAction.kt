package app.maintenance

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/** An intent that the maintenance screen sends to its view model ([GetInfo] asks for the maintenance info). */
interface MaintenanceAction

/**
 * The completion hook of the maintenance info flow (R8 lambda group, by kind): the loading state
 * ends; the result collector has already handled the outcome, so the cause is dropped.
 */
class MaintenanceFlowStep(
    continuation: Continuation<*>?,
    private val presenter: MaintenanceViewModel,
    private val kind: Int,
) : suspend (FlowCollector<Nothing>, Throwable?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Nothing>, cause: Throwable?) {
        presenter.viewState.value = false
    }
}
