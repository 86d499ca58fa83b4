/*
 * Loads the view model's sound list flow and collects it into SoundStateCollector, with start,
 * error and completion steps in between; run suspends until the flow ends.
 */
package app.sound2

import shared.FlowStepAction
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion

class EffectFlowCollector(private val viewModel: MusicMainViewModel) {
    suspend fun run() {
        val sounds = viewModel.soundListSource.load(Unit)
        sounds
            .onStart(SoundFlowAction(2))
            .catch(SoundStateAction(0, viewModel))
            .onCompletion(FlowStepAction(6)).collect(SoundStateCollector(viewModel, viewModel))
    }
}
