package app.home2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class ObserveFeedStateCoroutine(val viewModel: HomeFragment2) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // collectLatest cancels an unfinished title update as soon as a newer loading value
        // arrives.
        viewModel.getViewModel().loadingFlow.collectLatest(PointsTitleUpdater(viewModel, null) as suspend (Any?) -> Unit)
    }
}
