package app.home2

import feed.ErrorIgnoringLambda
import feed.ErrorLoggerLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion

class CollectRecentFeedCoroutine(val viewModel: FancPointsViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Launched from FancPointsViewModel.onStart, so the points are collected again with each
        // start.
        val points = viewModel.fancTotalPointUseCase.p(Unit)
        points
            .onStart(FancPointsAction(2, null))
            .catch { }
            .onCompletion { }.collect(FancPointsCollector())


    }
}
