package app.search.pick

import kotlinx.coroutines.CoroutineScope
import shared.IndexedFlowAction

suspend fun CoroutineScope.collectVotesSuspend(viewModel: SearchCandidatesViewModel, isPickRefuseVote: Boolean) {
    val votesFlow = viewModel.getVoteInfoUseCase.Q(Unit)
    // Wrap the vote info flow with its start, handler and final step actions before collecting it.
    val started = oz.v_2(VoteInfoStartAction(2, null), votesFlow)
    // The handler gets the view model and the refuse-vote flag is held back for the final
    // collector.
    val handled = oz.x_2(started, VoteInfoFlowHandler(1, viewModel, null))
    val completed = oz.t_2(handled, IndexedFlowAction(15, null))
    // Suspends while the wrapped vote info flow keeps emitting.
    completed.collect(VoteInfoResultCollector(viewModel, isPickRefuseVote))
}
