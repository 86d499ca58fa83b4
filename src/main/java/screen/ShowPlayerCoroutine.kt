/*
 * Does the same as the preparing coroutine, but for the primary view: it first clears isLoading,
 * then collects the prepareExoPlayer flow for the saved video with its own start, error and
 * completion steps and collector.
 */
package screen

import app.video.VideoPlayerParams

import callbacks.CallbackFlowStep

import com.google.android.exoplayer2.ui.StyledPlayerView

import steps.FinalFlowStep
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion

class ShowPlayerCoroutine(
    val viewModel: VideoPreviewViewModel,
    val view: StyledPlayerView,
) {
    suspend fun run() {
        // Emitting to a MutableStateFlow never suspends, so the loading flag is false before the
        // player flow is built.
        viewModel.isLoading.emit(false)
        val playerFlow = viewModel.prepareExoPlayer.invoke(
            VideoPlayerParams(
                false,
                viewModel.getSavedVideoPath(),
                view,
                false
            )
        )
        val callback = PlayerFlowCallback(viewModel, 0)
        val eachStep = playerFlow.onStart(ShowPlayerFlowStep(2, null))
        val handled = eachStep.catch(CallbackFlowStep(callback, null, 20))
        handled.onCompletion(FinalFlowStep(15, null))
            .collect(PlayerFlowCollector(viewModel, 1))
    }
}
