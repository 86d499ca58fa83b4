package app.editor

import flowactions.ViewModelFlowAction
import handlers.ErrorHandler
import kotlinx.coroutines.CoroutineScope
import app.playback.VideoPlaybackParams
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion

class PreviewLoader(
    private val viewModel: EditorMainViewModel
) : suspend (CoroutineScope) -> Unit {
    /**
     * Errors are routed to the handler before the final step, so the playlist collector only sees
     * successful results.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val videoAddFlow = viewModel.playlistUseCase.p(
            VideoPlaybackParams(
                viewModel.videoPlayer,
                viewModel.galleryValidator,
                viewModel.currentVideos()
            )
        )

        val safeFlow = videoAddFlow
            .onStart(PreviewStartAction(2, null))
            .catch(ErrorHandler(ViewModelAction(viewModel, 0), null, 15))

        val finalFlow = safeFlow.onCompletion(ViewModelFlowAction(null, viewModel, 19))

        // Each result replaces the whole playlist rather than appending to it.
        finalFlow.collect(
            TimelineCollector(viewModel, 0)
        )
    }
}
