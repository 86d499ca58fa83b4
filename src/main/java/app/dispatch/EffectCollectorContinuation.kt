/*
 * Collects the view model's effects flow into a kind 0 ControllerEffectCollector, which carries
 * out each effect on the fragment; it suspends until collection ends.
 */
package app.dispatch

import app.viewmodel.effects
import kotlinx.coroutines.CoroutineScope

class EffectCollectorContinuation(
    val fragment: MusicBottomSheetFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val flow = fragment.viewModel.effects
        val lambda = ControllerEffectCollector(fragment, 0)
        flow.collect(lambda)
    }
}
