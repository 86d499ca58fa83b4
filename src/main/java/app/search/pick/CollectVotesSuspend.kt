package app.search.pick

import kotlinx.coroutines.CoroutineScope
import shared.IndexedFlowAction
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion

suspend fun CoroutineScope.collectVotesSuspend(viewModel: SearchCandidatesViewModel, isPickRefuseVote: Boolean) {
    val votesFlow = viewModel.getVoteInfoUseCase.Q(Unit)
    // Wrap the vote info flow with its start, handler and final step actions before collecting it.
    val started = votesFlow.onStart(VoteInfoStartAction(2, null))
    // The handler gets the view model and the refuse-vote flag is held back for the final
    // collector.
    val handled = started.catch(VoteInfoFlowHandler(1, viewModel, null))
    val completed = handled.onCompletion(IndexedFlowAction(15, null))
    // Suspends while the wrapped vote info flow keeps emitting.
    completed.collect(VoteInfoResultCollector(viewModel, isPickRefuseVote))
}
