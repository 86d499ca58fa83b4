/*
 * Runs the unread message check once, as launched by AppViewModel.collectUnreadCount through
 * launchInFirst. The flow is wrapped with a start hook, a failure handler and a completion hook,
 * and none of these gets the view model.
 */
package feed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.FlowCollector

class UnreadMessageCollector(private val viewModel: AppViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Because catch precedes onCompletion, ErrorRouter receives a failure only when
        // FlowErrorAction rethrows, and ResultCollector handles each result.
        val flow: Flow<Any> = viewModel.checkUnreadMessageUseCase(Unit)
        // The casts give the lambdas the receiver types that onStart and onCompletion expect. Only
        // ResultCollector is given the view model, so results are the only thing that reaches it.
        flow
            .onStart(IdleFlowCoroutineFourth(2, null) as suspend FlowCollector<Nothing>.() -> Unit)
            .catch(FlowErrorAction(0, null))
            .onCompletion(ErrorRouter(0, null) as suspend FlowCollector<Nothing>.(Throwable?) -> Unit)
            .collect(ResultCollector(viewModel))
    }
}
