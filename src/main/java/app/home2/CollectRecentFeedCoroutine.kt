package app.home2

import feed.ErrorIgnoringLambda
import feed.ErrorLoggerLambda
import kotlinx.coroutines.CoroutineScope

class CollectRecentFeedCoroutine(val viewModel: FancPointsViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Launched from FancPointsViewModel.onStart, so the points are collected again with each
        // start.
        val points = viewModel.fancTotalPointUseCase.p(Unit)
        oz.t_2(
            oz.x_2(oz.v_2(FancPointsAction(2, null), points), ErrorLoggerLambda(3, null)),
            ErrorIgnoringLambda(3, null)
        ).collect(FancPointsCollector())


    }
}
