package app.camera

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine

/**
 * Combines multiple state flows and collects them as a single flow.
 */
suspend fun CombinedStateObserver(viewModel: CameraViewModel) {
    // The combine result is only collected and not used; messageListBuilder runs for its effects
    // each time any of the three states changes.
    combine(
        viewModel.videoFrameState,
        viewModel.segmentState,
        viewModel.sourceState,
        viewModel::messageListBuilder
    ).collect() // Collect the combined state flow
}
