/*
 * Builds a playlist through the playlist use case from the player, the gallery validator and the
 * current videos. It collects each result with timeline collector mode 0, which replaces the view
 * model's playlist contents. Errors go to the view model's handleError rather than to Crashlytics,
 * and a maintenance lambda runs on completion.
 */
package app.editor

import kotlinx.coroutines.CoroutineScope
import app.playback.VideoPlaybackParams
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion

class PreviewLoader(
    private val viewModel: EditorMainViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val videoAddFlow = viewModel.playlistUseCase.invoke(
            VideoPlaybackParams(
                viewModel.videoPlayer,
                viewModel.galleryValidator,
                viewModel.currentVideos()
            )
        )

        val safeFlow = videoAddFlow
            .onStart { }
            .catch { viewModel.handleError(it) }

        // The cast lets the maintenance lambda serve as the onCompletion handler for a flow of
        // PlaylistResult.
        val finalFlow = safeFlow.onCompletion(
            app.maintenance.MaintenanceDispatcherLambda(null, viewModel, 19) as suspend kotlinx.coroutines.flow.FlowCollector<app.playback.PlaylistResult>.(Throwable?) -> Unit
        )

        finalFlow.collect(
            TimelineCollector(viewModel, 0)
        )
    }
}
