package app.brisano

import app.video.VideoPlayerParams
import com.google.android.exoplayer2.ui.StyledPlayerView
import feed.FeedCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.transform
import ui.ve.texteditor.IgnoreErrorHandler
import ui.ve.texteditor.PlayerViewErrorHandler

/**
 * SaveVideoJob
 *
 * Prepares the video player for the given player view, using the video path and the modify flag
 * from the saved state, and collects the resulting flow.
 *
 * @param exoPlayerView The StyledPlayerView where the video will be displayed.
 */
suspend fun UploadBrisaNoViewModel.saveVideoJob(exoPlayerView: StyledPlayerView) {
    // Prepare the parameters for the ExoPlayer based on the saved state
    val playerParam = VideoPlayerParams(
        isModifyVideo = savedState.get<Boolean>("SAVED_IS_MODIFY") ?: false, // Default to false if not found
        path = savedState.get<String>("SAVED_VIDEO_PATH").orEmpty(), // Default to an empty string if not found
        playerView = exoPlayerView,
        playWhenReady = true
    )

    // Prepare the ExoPlayer with the specified parameters and handle the result
    prepareExoPlayer.invoke(playerParam)
        .transform {
            // Forward each value downstream
            emit(it)
        }
        .catch {
            // Handle errors during the flow
            PlayerViewErrorHandler.onPlayerViewError(it)
        }
        .onCompletion {
            // Completion passes a null cause on normal completion and the error otherwise. Errors
            // already handled by catch above are not passed again here.
            IgnoreErrorHandler.onPlayerViewError(it)
        }
        .collect { it ->
            // Collect the final result
            FeedCollector.collect(it)
        }

}
