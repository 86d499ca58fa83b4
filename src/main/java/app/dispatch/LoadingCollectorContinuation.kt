package app.dispatch

import kotlinx.coroutines.CoroutineScope

class LoadingCollectorContinuation(
    val fragment: MusicBottomSheetFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val flow = fragment.viewModel.loading
        val lambda = ControllerEffectCollector(fragment, 1)
        // collect suspends until the scope is cancelled; each loading value is passed to
        // showLoading.
        flow.collect(lambda)
    }
}
