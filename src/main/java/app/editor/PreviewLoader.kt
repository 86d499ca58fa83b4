package app.editor

import flowactions.ViewModelFlowAction
import handlers.ErrorHandler
import kotlinx.coroutines.CoroutineScope
import app.playback.VideoPlaybackParams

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

        val safeFlow = oz.x_2(
            oz.v_2(PreviewStartAction(2, null), videoAddFlow),
            ErrorHandler(ViewModelAction(viewModel, 0), null, 15)
        )

        val finalFlow = oz.t_2(
            safeFlow,
            ViewModelFlowAction(null, viewModel, 19)
        )

        // Each result replaces the whole playlist rather than appending to it.
        finalFlow.collect(
            TimelineCollector(viewModel, 0)
        )
    }
}
