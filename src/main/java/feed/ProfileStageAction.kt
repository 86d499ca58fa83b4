package feed

import app.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

/** A profile load's catch step: the error goes to [viewModel]'s error handling. */
class ProfileStageAction(
    continuation: Continuation<*>?,
    private val viewModel: BaseViewModel<*>,
    private val kind: Int
) : suspend (FlowCollector<Nothing>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Nothing>, error: Throwable) = viewModel.handleException(error)
}
