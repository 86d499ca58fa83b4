package screen

import app.video.VideoPlayerParams

import callbacks.CallbackFlowStep

import com.google.android.exoplayer2.ui.StyledPlayerView

import steps.FinalFlowStep

/**
 * Drives the primary player view: builds a player flow for the saved video and collects it until
 * the final step.
 */
class ShowPlayerCoroutine(
    val viewModel: VideoPreviewViewModel,
    val view: StyledPlayerView,
) {
    suspend fun run() {
        // Clears the loading flag before the player is built, so the combined state no longer
        // reports loading.
        viewModel.isLoading.emit(false)
        val playerFlow = viewModel.prepareExoPlayer.p(
            VideoPlayerParams(
                false,
                viewModel.getSavedVideoPath(),
                view,
                false
            )
        )
        val callback = PlayerFlowCallback(viewModel, 0)
        val eachStep = oz.v_2(ShowPlayerFlowStep(2, null), playerFlow)
        val handled = oz.x_2(eachStep, CallbackFlowStep(callback, null, 20))
        oz.t_2(handled, FinalFlowStep(15, null))
            .collect(PlayerFlowCollector(viewModel, 1))
    }
}
