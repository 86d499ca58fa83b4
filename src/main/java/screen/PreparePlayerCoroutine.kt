/*
 * Builds and runs the player flow for the secondary view: it resets playerPrepared, asks
 * prepareExoPlayer for a flow over the saved video path, and collects it with start, error and
 * completion steps attached.
 */
package screen

import app.video.VideoPlayerParams

import callbacks.CallbackFlowStep

import com.google.android.exoplayer2.ui.StyledPlayerView

import steps.FinalFlowStep
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion

class PreparePlayerCoroutine(
    val viewModel: VideoPreviewViewModel,
    val view: StyledPlayerView,
) {
    suspend fun run() {
        viewModel.playerPrepared = false
        val playerFlow = viewModel.prepareExoPlayer.invoke(
            VideoPlayerParams(
                false,
                viewModel.getSavedVideoPath(),
                view,
                false
            )
        )
        val callback = PlayerFlowCallback(viewModel, 1)
        val eachStep = playerFlow.onStart(PreparePlayerFlowStep(2, null))
        val handled = eachStep.catch(CallbackFlowStep(callback, null, 21))
        // Nothing runs until collect; catch comes after onStart so it also covers failures there,
        // and run suspends until the flow completes.
        handled.onCompletion(FinalFlowStep(16, null))
            .collect(PlayerFlowCollector(viewModel, 2))
    }
}
