package app.editor2

import t4.collectEach

internal class ObserveTrimState(private val fragment: TrimmingDialog) {
    suspend operator fun invoke() {
        // Each effect is routed to the effect handling branch; suspends while collecting.
        fragment.viewModel.effects.collectEach(TrimEffectsFunction(fragment, 1))
    }

}
