package app.trimming

import android.content.Context
import android.net.Uri
import android.view.SurfaceHolder

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import mellevio.ContinuationTarget

import com.fenriro.sdk.core.Rotation
import com.fenriro.sdk.core.data.MediaDataGalleryValidator
import com.fenriro.sdk.playback.PlayerScaleType
import com.fenriro.sdk.playback.VideoPlayer
import com.fenriro.sdk.ve.media.VideoGalleryResourceValidator
import com.bumptech.glide.Glide

import hh.ConvertImageToVideoUseCase
import editor.trimmer.FrameHolder

import io.ixteto.data.model.VideoRatio

import app.playback.PlayerCallbacks
import app.playback.PlayerPrepareTask
import app.playback.PlayerSetup
import app.playback.PlaylistLoader

import t4.FlowSteps

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

import app.flow.chain.ChainRunner
import q9.launchInBackground
import q9.launchOnMain
import extensions.orFalse
import app.viewmodel.BaseViewModel
import app.inbox2.calculateSize
import zh.MediaEditor
import app.viewmodel.showLoading
import app.viewmodel.hideLoading
import android.graphics.Bitmap
import app.flow.chain.ChainStep
import app.video.thumbnail.VideoFrameExtractor
import java.util.function.Supplier
import kotlinx.coroutines.flow.firstOrNull
import app.playback.VideoPlaybackParams
import com.fenriro.sdk.core.domain.VideoSourceType
import com.fenriro.sdk.playback.PlayerState
import io.ixteto.lib.model.VideoInfo
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.catch
import editor.effect.list.FrameData

/**
 * Owns the player, surface holder and media editor, and releases all three when cleared.
 */
class VideoPlayerViewModel(
    val context: Context,
    private val savedState: SavedStateHandle,
    private val variable: FrameHolder,
    private val player: VideoPlayer,
    private val prepareVideoPlayer: PlayerPrepareTask,
    private val addVideosToPlayback: PlaylistLoader,
    videoValidator: VideoGalleryResourceValidator,
    private val convertImageToVideo: ConvertImageToVideoUseCase,
    private val getVideoFrameUseCase: ChainRunner,
) : BaseViewModel<VideoPlayerEvent>(0) {

    /**
     * The gallery validator is held through its base validator type.
     */
    private val videoValidator: MediaDataGalleryValidator = videoValidator

    @JvmField var mediaUri: Uri? = null
    private var mediaEditor: MediaEditor? = null
    private var rotationAngle = 0
    private var surfaceHolder: SurfaceHolder? = null
    private var cachedDuration: Long = 0L
    var videoRatio: VideoRatio = VideoRatio()

    /**
     * Both lazy values come from one initializer class, told apart by the index 0 or 1.
     */
    val sizeLazy = lazy(LazyPropertyInitializer(this, 0))

    private val dimensionLazy = lazy(LazyPropertyInitializer(this, 1))

    private var currentLabel: String = ""

    private val playbackState = MutableStateFlow<List<Any>>(emptyList())
    private val playbackStateFlow: StateFlow<List<Any>> = playbackState.asStateFlow()
    private val positionState = MutableStateFlow(0L)
    private val positionFlow: StateFlow<Long> = positionState.asStateFlow()
    private val trimStartState = MutableStateFlow(0L)
    val trimEndState = MutableStateFlow(0L)

    // Joins the trim start and end positions into one flow.
    private val trimFlowState = FlowSteps.s(combine(trimStartState, trimEndState, TrimRangeTransform()))

    /**
     * The surface holder is cleared from the player before the player is released, and is then
     * dropped so it is not cleared again.
     */
    override fun onCleared() {
        mediaEditor?.release()
        surfaceHolder?.let(block = player::clearSurfaceHolder)
        surfaceHolder = null
        player.release()
    }

    fun onInit() {
        showLoading()
        // The loading indicator is shown first, because the thumbnail loader runs after it on the
        // main thread.
        launchOnMain(ThumbnailLoaderStart(this, null))
    }

    override suspend fun handleEvent(event: VideoPlayerEvent) {
        when (event) {
            is PausePlayer -> {
                player.pause()
            }

            is Resume -> {
                player.play(true)
            }

            is SeekFractionEvent -> {
                // The position is truncated to an Int of milliseconds before seeking, and playback
                // resumes after every seek.
                player.seekTo(event.position.toInt())
                player.play(true)
            }

            is SeekToProgress -> {
                // Progress is a fraction of the stored duration, so 0.5 of 8000 ms seeks to 4000.
                // If no duration is stored, the duration is 0 and every seek goes to 0.
                player.seekTo((event.progress * getMediaDuration()).toInt())
                player.play(true)
            }

            is UpdateTrimmer -> {
                // Both ends are written one after the other, so the combined trim flow may briefly
                // emit the new start with the old end.
                trimStartState.value = event.start
                trimEndState.value = event.end
            }

            is PreparePlayer -> {
                val holder = event.surfaceHolder
                // The holder is kept so onCleared can detach it from the player.
                surfaceHolder = holder
                prepareVideoPlayer.execute(
                    PlayerSetup(
                        player = player,
                        surfaceHolder = holder,
                        scaleType = PlayerScaleType.FIT_SCREEN_HEIGHT,
                        transformationList = emptyList(),
                        backgroundTrackList = emptyList(),
                        backgroundOptions = videoRatio.calculateSize(),
                        volumeLevel = 1.0f
                    ),
                    PlayerCallbacks(
                        onScreenshotTaken = PlayerActionReference(this, 5),
                        onPositionChanged = PlayerEventCallback(this, 2),
                        onStateChanged = PlayerEventCallback(this, 3)
                    )
                )
            }

            is LoadMetaVideoFrames -> {
                launchOnMain(LoadVideoInfoContinuation(this, null))
            }

            is ChangeVideoRatio -> {
                launchInBackground(RatioUpdater(this, event.width, event.height, null))
            }

            is RotateVideo -> {
                // Each rotation steps the stored angle once and then reloads the media, so the new
                // angle is applied.
                rotationAngle = Rotation.fromAngle(rotationAngle).rotate().angle
                loadCurrentMedia()
            }

            else -> Unit
        }
    }

    // Loads the current media at the frame size and resumes once the target receives it.
    suspend fun loadThumbnail(): Any? = suspendCancellableCoroutine<Any?> { continuation ->
        Glide.with(context)
            .asBitmap()
            .override(variable.width, variable.height)
            .load(getMediaUri())
            .into(ContinuationTarget(5, continuation))
    }

    /**
     * The coroutine resumes only when the background task completes the continuation it is given.
     */
    private suspend fun processMedia(editor: MediaEditor, durationMs: Long, fromVideo: Boolean): Any? =
        suspendCancellableCoroutine<Any?> { continuation ->
            launchInBackground(EditorProcessingTask(this, editor, durationMs, fromVideo, continuation, null))
        }

    fun loadMedia(uri: Uri?) {
        when {
            // A null uri is reported as an error and nothing is loaded.
            uri == null -> {
                onError(Throwable("Media uri is null"))
            }

            else -> {
                viewModelScope.launch(block = VideoListLoader(this, uri, null))
            }
        }
    }

    fun getTrimStart(): Long = trimStartState.value

    // The trimming screen's (VEGalleryTrimmingActivity) calls.

    val mediaDuration @JvmName("mediaDurationValue") get() = getMediaDuration()

    val remainDuration @JvmName("remainDurationValue") get() = getRemainDuration()

    /** The picked media and the recording time left, kept across recreation; then the media loads. */
    fun initVideoPlayer(mediaUri: Uri, isVideo: Boolean, mediaDuration: Long, remainDuration: Long) {
        savedState["MEDIA_URI_KEY"] = mediaUri
        savedState["MEDIA_TYPE_KEY"] = isVideo
        savedState["MEDIA_DURATION_KEY"] = mediaDuration
        savedState["REMAIN_DURATION"] = remainDuration
        loadCurrentMedia()
    }

    /** The screen's surface goes with the screen: the player lets go of it. */
    fun release() {
        surfaceHolder?.let(block = player::clearSurfaceHolder)
        surfaceHolder = null
    }

    fun getRemainDuration(): Long {
        // This reads 0 when the key is absent.
        return savedState.get<Long>("REMAIN_DURATION") ?: 0L
    }

    /**
     * A missing media type counts as not a video.
     */
    fun isVideo(): Boolean = savedState.get<Boolean>("MEDIA_TYPE_KEY").orFalse()

    fun getMediaDuration(): Long {
        return savedState.get<Long>("MEDIA_DURATION_KEY") ?: 0L
    }

    fun getMediaUri(): Uri? {
        return savedState.get<Uri>("MEDIA_URI_KEY")
    }

    /**
     * The lazy value is read as a Number and truncated to an Int.
     */
    private fun getHeightPx(): Int = (dimensionLazy.value as Number).toInt()

    fun loadCurrentMedia() {
        when {
            // Videos always reload from the saved uri.
            this.isVideo() -> loadMedia(uri = getMediaUri())

            else -> {
                // For images, a uri kept from an earlier conversion is reused. Otherwise the saved
                // uri is exported in the background, and a missing uri is an error.
                mediaUri?.let(block = ::loadMedia) ?: run {
                    val uri = getMediaUri()
                    if (uri == null) {
                        onError(Throwable("Media uri is null"))
                        return
                    }
                    launchInBackground(ThumbnailExportContinuation(this, uri, null))
                }
            }
        }
    }

    // The names the trimming jobs and callbacks read the state above by.

    fun getPositionState() = positionState

    /** The clip strip's frames, the time label and the trim end, as the screen's collectors read them. */
    fun getTrimList() = playbackStateFlow
    fun getCurrentLabel(): String = currentLabel
    fun getTrimEnd() = trimEndState

    /** The player, as TrimEventCollector reads it. */
    @JvmField val videoPlayer: VideoPlayer = player

    /** The player's play state (its callbacks). */
    val playerState = MutableStateFlow(PlayerState.IDLE)

    fun applyRatio(ratio: VideoRatio) {
        videoRatio = ratio
        player.setVideoSize(videoRatio.calculateSize())
        ratioState.value = ratio
    }

    /** The ratio the screen shows as chosen. */
    private val ratioState = MutableStateFlow(videoRatio)

    /** The screen's state: the clip strip's frames. */
    val state: Flow<TrimmingScreenState> get() = playbackStateFlow.map(::StripFrames)

    /** The state the screen follows while it is shown: the chosen ratio. */
    val resumedState: Flow<TrimmingScreenState> get() = ratioState.map(::RatioSelection)

    /**
     * The clip strip under the trim bar: frames spread evenly over the media, as many as the
     * strip's width holds at the frames' width.
     */
    private suspend fun loadStripFrames(uri: Uri) {
        val frameWidth = variable.width
        val count = maxOf(1, getHeightPx() / maxOf(1, frameWidth))
        val step = getMediaDuration() / count
        val source = VideoFrameExtractor(context, uri)
        playbackState.value = (0 until count).map { index ->
            FrameData(index.toString(), loadThumbnail(source, index * step, false), frameWidth)
        }
    }

    /**
     * A picture is made into a clip first (the slideshow export); the clip is kept for the later
     * loads (a rotation) and then loaded. An export that fails is reported as an error.
     */
    suspend fun exportImage(uri: Uri) {
        convertImageToVideo(uri)
            .catch { onError(it) }
            .collect(TrimEventCollector(this, 1))
    }

    /** The player gets [uri] as its one clip, trimmed to the trim range; loading ends once it has it. */
    suspend fun loadVideo(uri: Uri) {
        val clip = VideoInfo(
            System.currentTimeMillis().toString(), getMediaDuration(), getMediaDuration(), uri,
            VideoSourceType.GALLERY.name, getTrimStart(), trimEndState.value, rotationAngle
        )
        addVideosToPlayback(VideoPlaybackParams(player, videoValidator, listOf(clip))).collect()
        hideLoading()
        loadStripFrames(uri)
    }

    /** The image's uri once exported (a slideshow clip); null for a video. */
    val slideshowUri: Uri? get() = mediaUri
    val rotationGenerator: Int get() = rotationAngle

    fun finishLoading() = hideLoading()

    /** The frame of [source] at [frameMs] at the thumbnails' size. */
    suspend fun loadThumbnail(source: VideoFrameExtractor, frameMs: Long, isClosest: Boolean): Bitmap? =
        suspendCancellableCoroutine<Any?> { continuation ->
            launchInBackground { ThumbnailExportContinuation(this@VideoPlayerViewModel, source, frameMs, isClosest, continuation)(this) }
        } as Bitmap?

    /** The frame reader the thumbnail job runs its request through. */
    val videoFrameUseCase: ChainRunner get() = getVideoFrameUseCase

    /** The picked image at the thumbnails' size. */
    suspend fun loadSlideshowThumbnail(): Bitmap? = loadThumbnail() as Bitmap?

    /** The blank frame used when no thumbnail could be read. */
    val fallbackBitmapProvider = Supplier<Bitmap> { variable.bitmap }

    /** A one-time event for the screen (Done's result). */
    fun emitEvent(event: Any) = sendEffect(event)

    /** The screen's one-time events. */
    val events get() = effectFlow

    /** Syncs the player with the media once it is prepared. */
    fun syncVideoToPlayer() = loadCurrentMedia()
}
