package app.editor2

import t4.collectEach

internal class ObservePlayerState(private val fragment: TrimmingDialog) {
    suspend operator fun invoke() {
        // Each loading value shows or dismisses the loading layout; suspends while collecting.
        fragment.viewModel.loading.collectEach(TrimEffectsFunction(fragment, 0))
    }

}
