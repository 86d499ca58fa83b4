/*
 * Publishes a player position to the view model's position flow. While playback is on, it also
 * replaces the view model's range job with a fresh RangeUpdateJob.
 */
package app.editor2

import kotlinx.coroutines.CoroutineScope
import app.util2.launchInScopeSecond

class PositionEmitter(
    private val viewModel: EditorViewModel,
    private val position: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = viewModel
        viewModel.position.emit(position)
        if (viewModel.playingState.value) {
            viewModel.rangeJob?.cancel()
            viewModel.rangeJob = viewModel.launchInScopeSecond(RangeUpdateJob(viewModel))
        }
    }
}
