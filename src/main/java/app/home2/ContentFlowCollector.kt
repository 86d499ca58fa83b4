package app.home2

import app.common.PagingErrorAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion

/**
 * Loads the paging flow and collects it into [QueueProcessor].
 */
internal suspend fun contentFlowCollector(scope: CoroutineScope, homeViewModel: HomeViewModel) {
    // The flow is built once per call, before the operators wrap it.
    val flow = homeViewModel.followPagingMutator.execute(Unit)
    // Start, error and flow actions wrap the source in that nesting order before collection.
    flow
        .onStart(PagingStartAction(homeViewModel, null))
        .catch(PagingErrorAction(null, scope, homeViewModel))
        .onCompletion(PagingFlowAction(0, homeViewModel, null)).collect(QueueProcessor(scope, homeViewModel, scope))
}
