/*
 * Collects the view model's loading flow into a kind 1 ControllerEffectCollector, so each emitted
 * Boolean reaches the fragment's showLoading; the call suspends for as long as the flow keeps
 * emitting.
 */
package app.dispatch

import kotlinx.coroutines.CoroutineScope
import app.viewmodel.loading

class LoadingCollectorContinuation(
    val fragment: MusicBottomSheetFragment,
) : suspend (CoroutineScope) -> Unit {
    constructor(fragment: MusicBottomSheetFragment, continuation: kotlin.coroutines.Continuation<*>?) : this(fragment)

    override suspend fun invoke(scope: CoroutineScope) {
        val flow = fragment.viewModel.loading
        val lambda = ControllerEffectCollector(fragment, 1)
        flow.collect(lambda)
    }
}
