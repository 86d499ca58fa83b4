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
        val points = viewModel.fancTotalPointUseCase.Q(Unit)
        points
            .onStart { }
            .catch { }
            .onCompletion { }.collect(FancPointsCollector(viewModel))


    }
}

/** Keeps the loaded total points on the view model. */
class FancPointsCollector(private val viewModel: FancPointsViewModel) : kotlinx.coroutines.flow.FlowCollector<io.ixteto.core.data.model.BaseResult<*>> {

    override suspend fun emit(value: io.ixteto.core.data.model.BaseResult<*>) {
        if (value is io.ixteto.core.data.model.BaseResult.Success<*>) {
            viewModel.totalPoint.value = (value.data as? Number)?.toDouble()
        }
    }
}
