package app.search.pick

import kotlinx.coroutines.CoroutineScope
import pickflow.CandidateFlowHandler
import shared.IndexedFlowAction

suspend fun CoroutineScope.observeCandidatesSuspend(viewModel: SearchCandidatesViewModel, isPickRefuseBlock: Boolean, isPickRefuseHide: Boolean) {
    // The source flow is wrapped three times, so its handler and final steps run before each value
    // reaches the collector.
    val candidatesFlow = viewModel.getCandidatesUseCase.Q(Unit)
    // Wrap the candidates flow with its start, handler and final step actions before collecting it.
    val started = oz.v_2(CandidatesStartAction(2, null), candidatesFlow)
    val handled = oz.x_2(started, CandidateFlowHandler(viewModel, null, isPickRefuseBlock))
    val completed = oz.t_2(handled, IndexedFlowAction(14, null))
    // isPickRefuseBlock is passed twice, in the first and last argument positions.
    completed.collect(CandidateResultCollector(isPickRefuseBlock, viewModel, isPickRefuseHide, isPickRefuseBlock))
}
