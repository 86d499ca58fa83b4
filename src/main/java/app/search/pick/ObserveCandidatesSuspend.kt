package app.search.pick

import kotlinx.coroutines.CoroutineScope
import app.privacy.jobs.ErrorHandlerCoroutine
import io.ixteto.core.data.model.BaseResult
import io.ixteto.core.data.model.Candidate
import kotlinx.coroutines.flow.FlowCollector
import shared.IndexedFlowAction
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion

suspend fun CoroutineScope.observeCandidatesSuspend(viewModel: SearchCandidatesViewModel, isPickRefuseBlock: Boolean, isPickRefuseHide: Boolean) {
    // The source flow is wrapped three times, so its handler and final steps run before each value
    // reaches the collector.
    val candidatesFlow = viewModel.getCandidatesUseCase.invoke(Unit)
    // Wrap the candidates flow with its start, handler and final step actions before collecting it.
    val started = candidatesFlow.onStart(EmptyCoroutine(2, null) as suspend FlowCollector<BaseResult<List<Candidate>>>.() -> Unit)
    val handled = started.catch(ErrorHandlerCoroutine(viewModel, null, isPickRefuseBlock) as suspend FlowCollector<BaseResult<List<Candidate>>>.(Throwable) -> Unit)
    val completed = handled.onCompletion(IndexedFlowAction(14, null))
    // The candidates' result collector takes the flag the catch step does not.
    completed.collect(CandidateListCollector(viewModel, isPickRefuseHide) as FlowCollector<BaseResult<List<Candidate>>>)
}
