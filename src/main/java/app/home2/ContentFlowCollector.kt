/*
 * Runs one fetch of recommended creators through the view model's use case and collects each
 * emitted BaseResult into QueueProcessor. PagingStartAction runs before the first emission, and
 * PagingErrorAction handles any upstream exception. PagingFlowAction runs with 0 when the flow
 * ends, and the caller's scope goes to both the error handler and the collector.
 */
package app.home2

import app.home2.FollowFeedViewModel as HomeViewModel
import app.home2.RefreshSuspend as PagingStartAction
import app.home2.RetrySuspend as PagingFlowAction
import app.home2.ResultHandler as QueueProcessor
import io.ixteto.core.data.model.BaseResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion

/**
 * Loads the recommended creators and collects them into [QueueProcessor] (ResultHandler), with the refresh flag shown meanwhile.
 */
internal suspend fun contentFlowCollector(scope: CoroutineScope, homeViewModel: HomeViewModel) {
    val flow = homeViewModel.getRecommendCreatorsUseCase.execute(Unit)
    // Because catch comes before onCompletion, the completion action sees a null cause when the
    // catch handler absorbs an error without rethrowing. collect suspends until the flow finishes.
    flow
        .onStart(PagingStartAction(homeViewModel, null) as suspend FlowCollector<BaseResult<*>>.() -> Unit)
        .catch(PagingErrorAction(null, scope, homeViewModel))
        .onCompletion(PagingFlowAction(0, homeViewModel, null) as suspend FlowCollector<BaseResult<*>>.(Throwable?) -> Unit).collect(QueueProcessor(scope, homeViewModel, scope))
}
