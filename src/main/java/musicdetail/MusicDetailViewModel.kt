package musicdetail

import recycler.ListItem
import android.content.Context
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import app.prefs2.AuthLocalRepo
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.Tracks
import event.MusicDetailEvent
import event.PlayEvent
import event.ReloadEvent
import event.ScrollEvent
import event.SeekEvent
import event.StartEvent
import event.StopEvent
import extensions.dimenToPx
import q9.CoroutineLauncher.launchJob
import q9.CoroutineLauncher.launchTask
import helpers.runSafely
import io.ixteto.core.data.model.Sound
import io.ixteto.th.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import usecase.GetWaveFormAdapterData
import app.sound.MusicEffectsCreator
import extensions.orZero
import app.viewmodel.BaseViewModel

/**
 * Drives the music detail screen: one ExoPlayer, the waveform list, and the clip start chosen by
 * scrolling. Playback state lives in the saved "sound", "videoDuration", "index" and "screen"
 * keys.
 */
class MusicDetailViewModel(
    val context: Context,
    val savedState: SavedStateHandle,
    val authLocalRepo: AuthLocalRepo,
    val createMusicEffects: MusicEffectsCreator,
    val getWaveFormAdapterData: GetWaveFormAdapterData
) : BaseViewModel<MusicDetailEvent>(0), Player.Listener {

    private val _waveformDataState = MutableStateFlow<List<ListItem>>(emptyList())
    val waveformData = _waveformDataState

    private val _seekPositionState = MutableStateFlow(0)

    private val _scrollRangeState = MutableStateFlow(0 to 0)
    var mediaUri: Uri? = null
    private val _startPositionState = MutableStateFlow(0L)
    val startPosition = _startPositionState.asStateFlow()

    var isPlaying = false

    var isAutoPlay = false

    var totalDurationMs = 0

    var zoomFactor = 0f

    var collectJob: Job? = null

    /**
     * Lazy values read each other; they resolve on first use, so the order of declaration does not
     * matter.
     */
    @get:JvmName("waveformMaxWidthValue")
    private val waveformMaxWidth by lazy { viewportWidth - horizontalMargin * 2 }

    /**
     * Since centerOffset is viewportWidth / 2 - stepSize / 2, this reduces to stepSize / 2
     * (integer halves).
     */
    val startPadding by lazy { viewportWidth / 2 - centerOffset }

    private val centerOffset by lazy { viewportWidth / 2 - stepSize / 2 }

    private val stepSize by lazy { R.dimen.ve_music_waveform_gap.dimenToPx(context) }

    private val waveformHeight by lazy { (80 * context.resources.displayMetrics.density).toInt() }

    val horizontalMargin by lazy { R.dimen.ve_music_waveform_horizontal_margin.dimenToPx(context) }

    val viewportWidth by lazy { context.resources.displayMetrics.widthPixels }

    val lock = Any()

    /**
     * Created on first access and registered as its own listener, so track and state callbacks
     * land on this view model.
     */
    val player2: ExoPlayer by lazy {
        ExoPlayer.Builder(context).build().apply { addListener(this@MusicDetailViewModel) }
    }

    /**
     * Pauses rather than stops, so the media item stays loaded for a later ReloadEvent.
     */
    fun cancelPending() {
        synchronized(lock) {
            runSafely { player2.pause() }
        }
        collectJob?.cancel()
        collectJob = null
    }

    /**
     * Wrapped in runCatching so a player failure during teardown cannot escape onCleared.
     */
    fun release() {
        runCatching {
            collectJob?.cancel()
            collectJob = null
            player2.stop()
        }
    }

    override fun onCleared() {
        release()
        runCatching {
            player2.removeListener(this)
            player2.release()
        }
    }

    override fun onStart() {
        launchTask {
            _waveformDataState.value = getWaveFormAdapterData(getSound())
        }
    }

    override suspend fun handleEvent(event: MusicDetailEvent) {
        when (event) {
            is StartEvent -> {
                _scrollRangeState.value = event.value
            }

            is SeekEvent -> {
                loadMediaItem(event.position)
            }

            TrimSeekEvent -> loadMediaItem(getSound().trimIn.toInt())

            is ScrollEvent -> {
                launchTask {
                    val (firstVisible, lastVisible) = event.value
                    // The pair is (firstVisible, lastVisible); calculateScrollPosition reads them
                    // in that order.
                    val scrollX = calculateScrollPosition(firstVisible to lastVisible)
                    _startPositionState.emit(scrollX.toLong())
                    loadMediaItem(scrollX)
                }
            }

            is PlayEvent -> {
                // The chosen start offset is stored in the sound's duration field before
                // createMusicEffects reads the sound back.
                savedState["sound"] = getSound().copy(trimIn = startPosition.value)
                launchTask {
                    createMusicEffects(getSound()).collect(ModeCollector(this@MusicDetailViewModel, 0))
                }
            }

            is ReloadEvent -> {
                synchronized(lock) {
                    runCatching { player2.play() }.onFailure { error ->
                        handleError(
                            error
                        )
                    }
                }
                // Any earlier polling job is cancelled first so only one loop writes the seek
                // position.
                collectJob?.cancel()
                collectJob = launchJob {
                    // Publish the playback position while the job is alive
                    while (isActive) {
                        _seekPositionState.value = player2.currentPosition.toInt()
                        // Polls every 100 ms, about ten updates per second.
                        delay(100L)
                    }
                }
            }

            is StopEvent -> {
                cancelPending()
            }
        }
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        if (playbackState == Player.STATE_ENDED) {
            // Stops polling once playback reaches the end; the position no longer changes.
            collectJob?.cancel()
            collectJob = null
        }
    }

    override fun onTracksChanged(tracks: Tracks) {
        // An empty timeline has no window to read, so the start falls back to 0.
        val mediaItem = player2.currentTimeline.takeIf { !it.isEmpty }?.let {
            it.getWindow(player2.currentMediaItemIndex, Timeline.Window()).mediaItem
        }
        val position = mediaItem?.clippingConfiguration?.startPositionMs ?: 0L
        _startPositionState.value = position

        collectJob?.cancel()
        collectJob = launchJob {
            // Publish the playback position while the job is alive
            while (isActive) {
                _seekPositionState.value = player2.currentPosition.toInt()
                delay(100L)
            }
        }
    }

    fun buildMediaItem(startOffsetMs: Long): MediaItem {
        // Clamps the clip to [0, totalDurationMs]; the end is never before the start. Example:
        // total 30000, video 15000, offset 20000 gives 20000..30000.
        val safeStartTime = startOffsetMs.coerceIn(0L, totalDurationMs.toLong())
        val safeEndTime = (startOffsetMs + getVideoDuration()).coerceIn(safeStartTime, totalDurationMs.toLong())
        val clippingConfiguration = MediaItem.ClippingConfiguration.Builder()
            .setStartPositionMs(safeStartTime)
            .setEndPositionMs(safeEndTime)
            .build()
        return MediaItem.Builder()
            .setUri(mediaUri)
            .setClippingConfiguration(clippingConfiguration)
            .build()
    }

    /**
     * Maps the visible waveform range to a start offset in milliseconds, clamped to [0,
     * totalDurationMs - videoDuration], or to 0 when the sound is shorter than the video.
     */
    fun calculateScrollPosition(startView: Pair<Int, Int>): Int {
        val (firstView, lastView) = startView
        val totalWaveformWidth = zoomFactor * firstView
        val adjustedStartView = lastView - startPadding
        val maxScrollX = totalDurationMs - getVideoDuration()
        // Integer division before the conversion to float
        val nextViewWidth = if (adjustedStartView >= horizontalMargin && firstView != 0) {
            (getVideoDuration() * (adjustedStartView - horizontalMargin) / viewportWidth).toFloat()
        } else {
            (getVideoDuration() * (lastView - horizontalMargin) / viewportWidth).toFloat()
        }
        val calculatedScrollPosition = (totalWaveformWidth - nextViewWidth).toInt()
        return calculatedScrollPosition.coerceIn(0, if (maxScrollX < 0) 0 else maxScrollX)
    }

    /**
     * Replaces the current item and starts playback as soon as it is ready; failures go to
     * handleError.
     */
    fun loadMediaItem(startOffsetMs: Int) {
        synchronized(lock) {
            player2.let { player ->
                runCatching {
                    player.setMediaItem(buildMediaItem(startOffsetMs.toLong()))
                    player.playWhenReady = true
                }.onFailure { error -> handleError(error) }
            }
        }
    }

    // The screen's and its helpers' names for the members above.

    /** The sound under the name its Kotlin readers use ([getSound] keeps the JVM name). */
    @get:JvmName("currentSoundValue")
    val sound: Sound
        get() = getSound()

    fun currentSound(): Sound = getSound()

    val savedStateHandle: SavedStateHandle
        get() = savedState

    /** The sound's length in milliseconds, set by the screen from the sound's running time. */
    var durationMs: Int
        get() = totalDurationMs
        set(value) {
            totalDurationMs = value
        }

    fun videoDurationMs(): Int = getVideoDuration()

    /** The width of the waveform that one video length covers. */
    fun visibleWidth(): Int = waveformMaxWidth

    val stepSizeLazy: Lazy<Int> = lazy { stepSize }

    val waveformHeightLazy: Lazy<Int> = lazy { waveformHeight }

    /** The width of one waveform bar with its gap. */
    val itemWidth: Lazy<Int>
        get() = stepSizeLazy

    val player: ExoPlayer
        get() = player2

    /** Whether a media item is loaded (the player left its idle state). */
    val isPlayerPrepared: Boolean
        get() = player2.playbackState != Player.STATE_IDLE

    @JvmName("isPlayerActive")
    fun isPlaying(): Boolean = isPlayerPlaying()

    fun releasePlayer() = release()

    /** The one-time events the screen shows (errors). */
    val commonEvents
        get() = eventFlow

    val seekPositionState = _seekPositionState

    val scrollRangeState = _scrollRangeState

    val waveformDataState = _waveformDataState

    val waveFormAdapterData: GetWaveFormAdapterData
        get() = getWaveFormAdapterData

    /**
     * What the screen and the view model's own steps hand in: a request of the screen
     * ([MusicDetailEvent]) goes to [handleEvent]; anything else (the slider's range, the music
     * effects made for the editor) is an effect for the screen.
     */
    /** Whether the screen still has to show the sound from its trim start (once, after its waveform's first layout). */
    var needsSeek = true

    fun dispatch(action: Any?) {
        if (action is MusicDetailEvent) sendIntent(action) else sendEffect(action)
    }

    companion object {
        fun getWaveformMaxWidth(viewModel: MusicDetailViewModel): Int = viewModel.visibleWidth()
    }

    fun getSound(): Sound {
        // A missing "sound" entry yields a default Sound rather than null.
        return savedState.get<Sound>("sound") ?: Sound()
    }

    fun getVideoDuration(): Int {
        return savedState.get<Int>("videoDuration").orZero()
    }

    /**
     * Any exception from the player reads as not playing.
     */
    fun isPlayerPlaying(): Boolean {
        return try {
            player2.isPlaying
        } catch (e: Exception) {
            false
        }
    }
}

// The view model's values under the names the export observer reads them by (as members they would clash on the
// JVM with getVideoDuration() and the waveform width's lazy getter).

/** The video's length (ms). */
val MusicDetailViewModel.videoDuration: Int
    get() = getVideoDuration()

/** The width of the waveform that one video length covers. */
fun MusicDetailViewModel.getWaveformMaxWidth(): Int = visibleWidth()
