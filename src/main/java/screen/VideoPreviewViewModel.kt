package screen

import android.content.Context
import android.media.MediaMetadataRetriever

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import io.ixteto.th.R

import app.playback.BitmapLoader
import app.video.ExoPlayerBinder

import app.viewmodel.BaseViewModel

import events.OverlayEvent
import events.PauseEvent
import events.PlayEvent
import events.PlayerViewsEvent
import events.ResumeEvent
import events.TransitionEvent
import app.thumbnail.ThumbnailDragStart

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.filterNotNull
import androidx.lifecycle.asLiveData
import android.graphics.Bitmap
import kotlinx.coroutines.Job

import launcher.ViewModelLaunch

import com.google.android.exoplayer2.BasePlayer
import com.google.android.exoplayer2.ExoPlayer

/**
 * Holds both preview players, the saved video's duration and the UI state flows for the preview
 * screen.
 */
class VideoPreviewViewModel(
    val context: Context,
    val savedState: SavedStateHandle,
    val prepareExoPlayer: ExoPlayerBinder,
    val generateOverlayBitmap: BitmapLoader,
) : BaseViewModel<Any>(0) {

    @JvmField var primaryPlayer: ExoPlayer? = null

    @JvmField var secondaryPlayer: ExoPlayer? = null

    var metadataRetriever: MediaMetadataRetriever? = null

    var playerPrepared: Boolean = false

    // Duration of the saved video in milliseconds
    var duration: Long = 0L

    var startPosition: Long = 0L

    var loadJob: kotlinx.coroutines.Job? = null

    val isLoading = MutableStateFlow(false)

    val startId = MutableStateFlow(R.id.start)

    /**
     * Combined UI state, recomputed whenever the loading flag or the start id changes.
     */
    val state = combine(isLoading, startId, PlayerStateCombiner()).asLiveData()

    val playerConfigLazy: Lazy<Any?> = lazy(VideoPreviewLazyInit(this, 0))

    val frameWidthLazy: Lazy<Any?> = lazy(VideoPreviewLazyInit(this, 1))

    val overlayConfigLazy: Lazy<Any?> = lazy(VideoPreviewLazyInit(this, 2))

    val frameHeightLazy: Lazy<Any?> = lazy(VideoPreviewLazyInit(this, 5))

    val seekFlow = MutableStateFlow(0L)

    @JvmField val positionFlow = MutableStateFlow(0L)

    val position = positionFlow.asStateFlow()

    val itemsFlow = MutableStateFlow(emptyList<Any>())

    val items = itemsFlow.asStateFlow()

    val sharedConfigLazy: Lazy<Any?> = lazy(BitmapAllocator)

    val timelineConfigLazy: Lazy<Any?> = lazy(VideoPreviewLazyInit(this, 3))

    val thumbnailConfigLazy: Lazy<Any?> = lazy(VideoPreviewLazyInit(this, 4))

    val frameWidth: Int
        get() = (frameWidthLazy.value as Number).toInt()

    val currentPosition: Long
        get() = positionFlow.value

    val frameHeight: Int
        get() = (frameHeightLazy.value as Number).toInt()

    /**
     * Players are released when the view model is cleared so they do not outlive the screen.
     */
    override fun onCleared() {
        releasePlayers()
    }

    /**
     * A missing or unreadable video is only logged; duration then stays 0 and initialization still
     * launches.
     */
    override fun init() {
        try {
            metadataRetriever = MediaMetadataRetriever()
            metadataRetriever?.setDataSource(getSavedVideoPath())
            val durationText = metadataRetriever?.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            // METADATA_KEY_DURATION is text in milliseconds, for example "15000" gives 15000; a
            // null value gives 0.
            duration = durationText?.toLong() ?: 0L
        } catch (e: Throwable) {
            timber.log.Timber.e(e.message)
        }
        ViewModelLaunch.launchTask(this, InitVideoCoroutine(this, null))
    }

    override suspend fun onEvent(event: Any) {
        when (event) {
            is PlayerViewsEvent -> {
                val primaryView = event.primaryView
                viewModelScope.launch {
                    ShowPlayerCoroutine(this@VideoPreviewViewModel, primaryView).run()
                }
                val secondaryView = event.secondaryView
                viewModelScope.launch {
                    PreparePlayerCoroutine(this@VideoPreviewViewModel, secondaryView).run()
                }
            }

            is PlayEvent -> {
                (primaryPlayer as BasePlayer?)?.pause()
                (secondaryPlayer as BasePlayer?)?.pause()
            }

            is PauseEvent -> {
                (primaryPlayer as BasePlayer?)?.play()
            }

            is OverlayEvent -> {
                val view = event.imageView
                val overlay = event.overlay
                val bitmap = event.bitmap
                // State is reset before the overlay bitmap job starts.
                resetState()
                ViewModelLaunch.launchJob(this, ImageLoader(view, bitmap, this, overlay, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
            }

            is TransitionEvent -> {
                startId.value = event.stateId
            }

            // The overlay's bitmap is loaded: it is the cover as last drawn, which the screen takes as the picked cover.
            is preview.BitmapLoaded -> {
                bitmapMain.value = event.bitmap
                sendEffect(app.thumbnail.ThumbnailSelected(event.bitmap))
            }

            // The frame strip's handle was touched: the preview stops while it is dragged.
            is ThumbnailDragStart -> {
                (primaryPlayer as BasePlayer?)?.pause()
            }

            is ResumeEvent -> {
                // The seek target is set to the current position so both players resume from the
                // same point.
                seekFlow.value = currentPosition
                (primaryPlayer as BasePlayer?)?.pause()
                (secondaryPlayer as BasePlayer?)?.pause()
            }
        }
    }

    /**
     * An empty path is returned when no path was saved, rather than null.
     */
    fun getSavedVideoPath(): String =
        savedState.get<String>("SAVED_VIDEO_PATH") ?: ""

    /**
     * All players have their video surface cleared first, then are released.
     */
    fun releasePlayers() {
        (primaryPlayer as ExoPlayer?)?.clearVideoSurface()
        (secondaryPlayer as ExoPlayer?)?.clearVideoSurface()

        (primaryPlayer as ExoPlayer?)?.release()
        (secondaryPlayer as ExoPlayer?)?.release()
    }

    /**
     * The seek flow and both players get the same value so they stay in step.
     */
    fun seekTo(value: Long) {
        seekFlow.value = value
        (primaryPlayer as BasePlayer?)?.seekTo(value)
        (secondaryPlayer as BasePlayer?)?.seekTo(value)
    }

    // The names its screen, its player listener and its frame strip read.

    /** The main player (the preview the screen shows). */
    val player
        get() = primaryPlayer

    /** The frame strip's rows (one frame each, filled as the frames are read). */
    val thumbnailsFlow
        get() = itemsFlow

    /** The rows the screen shows. */
    val tracks
        get() = items

    /** Each frame's width, and the whole strip's (the screen's width less its margins). */
    fun thumbnailWidth(): Int = frameWidth

    fun totalThumbnailWidth(): Int = frameHeight

    /** What the frame sizes are made of: the strip's height and its side margin. */
    val videoWidthFlow
        get() = playerConfigLazy

    val horizontalPaddingFlow
        get() = overlayConfigLazy

    /** The strip's width as the screen lays it out. */
    val actualVisibleWidthPx = flow { emit(totalThumbnailWidth()) }

    /** The video's length, and the span of video each frame of the strip stands for (ms). */
    var durationMs: Long
        get() = duration
        set(value) {
            duration = value
        }

    var positionMs: Long = 0L

    /** The position the players go back to once ready: the chosen cover's. */
    val positionValue: Long
        get() = seekFlow.value

    /** The job that keeps the second player with the first while it plays. */
    var playJob: Job? = null

    /** The cover with its elements, as last drawn. */
    val bitmapMain = MutableStateFlow<Bitmap?>(null)

    /** Where the screen saves the video's path ("SAVED_VIDEO_PATH") before [prepare]. */
    val pathStore
        get() = savedState

    /** Reads the saved video's length and starts the preview. */
    fun prepare() = init()

    fun postEvent(event: Any) = sendEffect(event)

    /** The effects for the screen (the play icon, the cover picked). */
    val effects
        get() = effectFlow.filterNotNull()

    /** The elements (texts drawn to bitmaps) to add to the cover's editing layer, as the screen's photo editor takes them. */
    val elementEffects = kotlinx.coroutines.flow.MutableSharedFlow<app.editor.action.EditorAction>(extraBufferCapacity = 8)

    /** Stops the last overlay job before another one starts. */
    fun resetState() {
        loadJob?.cancel()
        loadJob = null
    }
}
