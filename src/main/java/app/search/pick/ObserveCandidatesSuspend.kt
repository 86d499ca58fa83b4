package app.search.pick

import kotlinx.coroutines.CoroutineScope
import pickflow.CandidateFlowHandler
import shared.IndexedFlowAction
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion

suspend fun CoroutineScope.observeCandidatesSuspend(viewModel: SearchCandidatesViewModel, isPickRefuseBlock: Boolean, isPickRefuseHide: Boolean) {
    // The source flow is wrapped three times, so its handler and final steps run before each value
    // reaches the collector.
    val candidatesFlow = viewModel.getCandidatesUseCase.Q(Unit)
    // Wrap the candidates flow with its start, handler and final step actions before collecting it.
    val started = candidatesFlow.onStart(CandidatesStartAction(2, null))
    val handled = started.catch(CandidateFlowHandler(viewModel, null, isPickRefuseBlock))
    val completed = handled.onCompletion(IndexedFlowAction(14, null))
    // isPickRefuseBlock is passed twice, in the first and last argument positions.
    completed.collect(CandidateResultCollector(isPickRefuseBlock, viewModel, isPickRefuseHide, isPickRefuseBlock))
}
