package app.trimming

import android.graphics.Bitmap
import android.util.Size
import android.view.SurfaceHolder
import app.playback.PlayerCallbacks
import app.playback.VideoPlaybackParams
import app.viewmodel.BaseViewModel
import com.fenriro.sdk.playback.PlayerScaleType
import com.fenriro.sdk.playback.PlayerState
import com.fenriro.sdk.playback.VideoPlayer
import com.fenriro.sdk.ve.effects.TypedTimedEffect
import com.fenriro.sdk.ve.effects.music.MusicEffect
import editor.trimmer.FrameHolder
import io.ixteto.data.model.VideoRatio
import kotlinx.coroutines.CoroutineScope

// The gallery trimming view model's names for its helpers, events and player setup.

/** The view model's lazy sizes (0: the frames' corner, else the strip's width). */
typealias LazyPropertyInitializer = DimensionProvider

/** The trimmed length from the trim start and end (TrimDurationFunction). */
@Suppress("UNCHECKED_CAST")
fun TrimRangeTransform(): suspend (Long, Long) -> Long = TrimDurationFunction() as suspend (Long, Long) -> Long

/** A seek of the trimming player to [position] ms (the seek bar's drag). */
data class SeekFractionEvent(val position: Long) : VideoTrimAction

val UpdateTrimmer.start: Long get() = trimIn
val UpdateTrimmer.end: Long get() = trimOut
val ChangeVideoRatio.width: Int get() = widthRatio
val ChangeVideoRatio.height: Int get() = heightRatio

/** The frame size the timeline's thumbnails are drawn at. */
val FrameHolder.width: Int get() = frameWidth
val FrameHolder.height: Int get() = frameHeight

/** The player setup in the trimming view model's named form. */
fun PlayerSetup(
    player: VideoPlayer,
    surfaceHolder: SurfaceHolder,
    scaleType: PlayerScaleType,
    transformationList: List<TypedTimedEffect<*>>,
    backgroundTrackList: List<MusicEffect>,
    backgroundOptions: Size,
    volumeLevel: Float
) = app.playback.PlayerSetup(player, surfaceHolder, scaleType, backgroundTrackList, transformationList, backgroundOptions, volumeLevel)

/**
 * The player callbacks in the trimming view model's named form: the first runs once the player is
 * prepared (the media then goes to it), the others follow its position and play state.
 */
fun PlayerCallbacks(
    onScreenshotTaken: () -> Unit,
    onPositionChanged: (Any?) -> Unit,
    onStateChanged: (Any?) -> Unit
) = PlayerCallbacks(
    onPrepareSuccess = onScreenshotTaken,
    onPrepareFailed = { },
    onPlayStateChanged = onStateChanged,
    onVideoPositionChanged = onPositionChanged
)

/** The trimming player's callbacks (2: its position, 3: its play state). */
class PlayerEventCallback(private val viewModel: VideoPlayerViewModel, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            2 -> ErrorReference(viewModel, 3)(value)
            else -> viewModel.playerState.value = value as PlayerState
        }
    }
}

/** Errors of the trimming view model go to its error handling. */
fun BaseViewModel<*>.onError(throwable: Throwable) = handleError(throwable)

/** The view model's start: the picked media loads. */
@Suppress("UNUSED_PARAMETER")
fun ThumbnailLoaderStart(viewModel: VideoPlayerViewModel, continuation: Any?): suspend CoroutineScope.() -> Unit =
    { viewModel.loadCurrentMedia() }

/** Done: the trimmed clip is handed back (LoadVideoInfoContinuation). */
@Suppress("UNUSED_PARAMETER")
fun LoadVideoInfoContinuation(viewModel: VideoPlayerViewModel, continuation: Any?): suspend CoroutineScope.() -> Unit =
    { LoadVideoInfoContinuation(viewModel)(this) }

/** A new ratio: the player draws the video at its size. */
@Suppress("UNUSED_PARAMETER")
fun RatioUpdater(viewModel: VideoPlayerViewModel, width: Int, height: Int, continuation: Any?): suspend CoroutineScope.() -> Unit =
    { viewModel.applyRatio(VideoRatio(width, height)) }

/** The picked video goes to the player as its one clip. */
@Suppress("UNUSED_PARAMETER")
fun VideoListLoader(viewModel: VideoPlayerViewModel, uri: android.net.Uri, continuation: Any?): suspend CoroutineScope.() -> Unit =
    { viewModel.loadVideo(uri) }

/** The frame reader of a clip, under the name the Done job builds it by. */
fun ChainStep(context: android.content.Context, uri: android.net.Uri) = app.video.thumbnail.VideoFrameExtractor(context, uri)

/** Done's result: the trimmed clip with its first frame, ratio, media type and length. */
internal typealias TrimmedVideoEvent = AddToGlobalMetaVideoFrame

/** A picked picture: made into a clip, which then loads (the view model's image path). */
@Suppress("UNUSED_PARAMETER")
fun ThumbnailExportContinuation(viewModel: VideoPlayerViewModel, uri: android.net.Uri, continuation: Any?): suspend CoroutineScope.() -> Unit =
    { viewModel.exportImage(uri) }

/** The media editor's render of the picked media; [continuation] resumes with the clip's uri or its error. */
@Suppress("UNUSED_PARAMETER")
fun EditorProcessingTask(
    viewModel: VideoPlayerViewModel,
    editor: zh.MediaEditor,
    durationMs: Long,
    fromVideo: Boolean,
    continuation: kotlinx.coroutines.CancellableContinuation<Any?>,
    completion: Any?
): suspend CoroutineScope.() -> Unit =
    { continuation.resumeWith(runCatching { editor.process(durationMs, fromVideo) }) }
