package app.home2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class ObserveFeedStateCoroutine(val viewModel: HomeFragment2) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // collectLatest cancels an unfinished title update as soon as a newer points value
        // arrives (the app view model's points text, null while signed out or loading).
        viewModel.appViewModel.balances.collectLatest(PointsTitleUpdater(viewModel, null) as suspend (Any?) -> Unit)
    }
}
