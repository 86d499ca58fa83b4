package app.home2

import app.common.PagingErrorAction
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the paging flow and collects it into [QueueProcessor].
 */
internal suspend fun contentFlowCollector(scope: CoroutineScope, homeViewModel: HomeViewModel) {
    // The flow is built once per call, before the operators wrap it.
    val flow = homeViewModel.followPagingMutator.execute(Unit)
    // Start, error and flow actions wrap the source in that nesting order before collection.
    oz.t_2(
        oz.x_2(
            oz.v_2(PagingStartAction(homeViewModel, null), flow),
            PagingErrorAction(null, scope, homeViewModel)
        ),
        PagingFlowAction(0, homeViewModel, null)
    ).collect(QueueProcessor(scope, homeViewModel, scope))
}
