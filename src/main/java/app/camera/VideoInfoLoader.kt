package app.camera

import io.ixteto.lib.model.VideoInfo
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * Loads video data for the given source and passes each result to the view model.
 */
suspend fun VideoInfoLoader(viewModel: CameraViewModel, videoInfo: VideoInfo) {
    // Errors are caught after onCompletion, so onVideoInfoLoadFinished still runs on failure, and
    // the error is then dropped.
    viewModel.videoInfoLoader.invoke(videoInfo)
        .onStart { }
        .onCompletion { viewModel.onVideoInfoLoadFinished() }
        .catch { }
        .collect { viewModel.onVideoInfoLoaded(it) }
}

/** The clip's thumbnail load in the form the Java coroutine bodies start it (SaveVideoInfo). */
class VideoInfoLoader(
    private val viewModel: CameraViewModel,
    private val videoInfo: VideoInfo,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = VideoInfoLoader(viewModel, videoInfo)
}
