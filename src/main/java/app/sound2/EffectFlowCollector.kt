package app.sound2

import shared.FlowStepAction

class EffectFlowCollector(private val viewModel: MusicMainViewModel) {
    suspend fun run() {
        // Loads the sound list once, then maps and collects its flow into view model state.
        val sounds = viewModel.soundListSource.load(Unit)
        oz.t_2(
            oz.x_2(oz.v_2(SoundFlowAction(2), sounds), SoundStateAction(0, viewModel)),
            FlowStepAction(6)
        ).collect(SoundStateCollector(viewModel, viewModel))
    }
}
