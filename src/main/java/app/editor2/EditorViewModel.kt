package app.editor2

import android.content.Context
import android.view.SurfaceHolder
import com.fenriro.sdk.playback.PlayerScaleType
import com.fenriro.sdk.playback.VideoPlayer
import com.fenriro.sdk.ve.media.VideoGalleryResourceValidator
import app.editor.action.AddVideoSegment
import app.editor.events.ChangeRatio
import app.editor.events.ChangeSpeed
import app.editor.events.DeleteSegment
import events.EditorAction
import app.editor.events.EditorEvent
import app.editor.events.EditorIntent
import events.FinishEditing
import events.DragEnd
import events.TrimEndDrag
import events.TrimStartDrag
import io.ixteto.ui.ve.editor.trim.model.DragDirection
import app.editor.events.PausePlayer
import app.trimming.PreparePlayer
import app.editor.events.RedoStep
import events.RefreshTimeline
import app.editor.events.RotateSegment
import events.SeekToFractionJobEvent
import events.SeekToOffsetJobEvent
import app.editor.events.SeekToScrollX
import app.editor.events.SelectSegment
import app.editor.events.SwitchPlayingState
import app.editor.events.SwitchSoundState
import app.editor.events.SyncThumbnailFrame
import app.editor.events.TrimSegment
import app.editor.events.TrimmingConfig
import app.editor.events.TrimmingStep
import app.editor.events.UndoStep
import app.editor.events.ZoomFrameDuration
import extensions.append
import io.ixteto.data.model.VideoRatio
import io.ixteto.lib.model.SegmentThumbnail
import io.ixteto.lib.model.VideoInfo
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.map
import io.ixteto.lib.model.Frame
import com.fenriro.sdk.ve.effects.TypedTimedEffect
import io.ixteto.lib.model.FrameState
import app.util2.launchInScopeFirst
import app.util2.launchInScopeSecond
import app.util2.launchInScopeThird
import app.inbox2.calculateSize
import app.playback.PlayerCallbacks
import playback.PlayerParams
import app.playback.PlayerPrepareTask
import app.playback.PlaylistLoader
import editor.trimmer.FrameHolder
import app.viewmodel.BaseViewModel

/**
 * Shortest range that canAddRange accepts, in ms; a range of exactly 1000 ms passes.
 */
private const val MIN_RANGE_DURATION_MS = 1000L
/**
 * Cap in ms on the summed duration of all videos once a range replaces its video.
 */
private const val MAX_DURATION_MS = 60000L

class EditorViewModel(
    val context: Context,
    val timeline: FrameHolder,
    @JvmField val player: VideoPlayer,
    val videoValidator: VideoGalleryResourceValidator,
    val playerPreparer: PlayerPrepareTask,
    val videoAdder: PlaylistLoader
) : BaseViewModel<EditorIntent>(0) {
    @JvmField val effects = ArrayList<TypedTimedEffect<*>>()
    var surfaceHolder: SurfaceHolder? = null
    @JvmField var screenshotEnabled = false

    /** A screenshot was asked for (CaptureScreenshot sets it as screenshotEnabled). */
    var isScreenshotRequested: Boolean
        get() = screenshotEnabled
        set(value) {
            screenshotEnabled = value
        }
    var syncJob: Job? = null
    var refreshJob: Job? = null
    var playbackJob: Job? = null
    var isUpdating = false
    var updateCount = 0
    var pendingRangeDurationMs: Long? = null
    var rangeJob: Job? = null
    var historyJob: Job? = null

    /**
     * These values are computed on first access and then reused.
     */
    val startOffsetPx = lazy(StartOffsetInitializer)
    val timelineWidth = lazy(DimensionInitializer(this, 1))
    val centerOffsetSource = lazy(DimensionInitializer(this, 0))
    val center = lazy(DimensionInitializer(this, 2))

    var aspectRatio = VideoRatio(9, 16)

    /**
     * Shared empty list used as the starting value of several flows below.
     */
    val segments: List<Nothing> = emptyList()
    val videoList = arrayListOf<VideoInfo>()
    @JvmField val position = MutableStateFlow(0)
    val positionState = position.asStateFlow()
    @JvmField val playing = MutableStateFlow(false)
    val playingState = playing.asStateFlow()
    val busy = MutableStateFlow(false)
    val busyState = busy.asStateFlow()

    var videoSnapshot: List<VideoInfo> = segments
    val videos = MutableStateFlow<List<VideoInfo>>(segments)
    val videosState = videos.asStateFlow()
    val thumbnails = MutableStateFlow<List<SegmentThumbnail>>(segments)
    val thumbnailsState = thumbnails.asStateFlow()
    val selectedId = MutableStateFlow<String?>(null)
    val selectedIdState = selectedId.asStateFlow()
    val selection = MutableStateFlow<String?>(null)
    val durationMs = MutableStateFlow(1000L)
    val durationMsState = durationMs.asStateFlow()
    val actions = MutableStateFlow<List<EditorAction>>(segments)
    val actionsState = actions.asStateFlow()
    val stash = MutableStateFlow<List<EditorAction>>(segments)
    val stashState = stash.asStateFlow()

    val selectedDurationMs: Long get() = durationMs.value
    /**
     * Example: a 1000 ms frame duration over 50 px frames gives 20 ms per pixel.
     */
    val msPerPixel: Float get() = selectedDurationMs.toFloat() / timeline.frameWidth
    val pixelsPerMs: Float get() = timeline.frameWidth.toFloat() / selectedDurationMs

    override fun onStart() {
        startSync()
    }

    override fun onCleared() {
        // The surface is detached before the player is released.
        surfaceHolder?.let(player::clearSurfaceHolder)
        surfaceHolder = null
        player.release()
        syncJob?.cancel()
        refreshJob?.cancel()
        rangeJob?.cancel()
    }

    override suspend fun handleAction(intent: EditorIntent) {
        when (intent) {
            is PreparePlayer -> {
                val holder = intent.surfaceHolder
                surfaceHolder = holder
                // Callbacks go to the player in a fixed order: sync, error, state, screenshot,
                // position, range duration.
                playerPreparer.prepare(
                    PlayerParams(
                        player,
                        holder,
                        PlayerScaleType.FIT_SCREEN_HEIGHT,
                        segments,
                        videoList,
                        aspectRatio.calculateSize(),
                        1.0f
                    ),
                    PlayerCallbacks(
                        SyncVideoReference(this),
                        TimelineCallback(this, 0),
                        TimelineCallback(this, 1),
                        TimelineCallback(this, 3),
                        TimelineCallback(this, 2),
                        RangeDurationsReference(this)
                    )
                )
            }

            is AddVideoSegment -> {
                val videoInfo = intent.videoInfo
                // The action is recorded before the append, so it holds the video list from before
                // this segment was added.
                submitRequest(TrimmingStep.AddSegment)
                videos.append(videoInfo)
                // The completion handler runs only after this sync job ends.
                startSync().invokeOnCompletion(JobCompletionHandler(this, 0))
                syncVideoToPlayer()
            }

            is SyncThumbnailFrame -> launchInScopeSecond(SyncFrameThumbnail(this, intent.syncFrame))
            is ZoomFrameDuration -> launchInScopeThird(CancelFrameDuration(this))
                .invokeOnCompletion(SeekOnCompletion(this, intent.scaleFactor))

            is SeekToScrollX -> {
                // A scroll seek first runs the same job as PausePlayer.
                launchInScopeThird(CancelFrameDuration(this))
                launchInScopeFirst(SeekScroll(intent.scrollX, this))
            }

            is SwitchSoundState -> launchInScopeSecond(SwitchSound(this))
            is SwitchPlayingState -> {
                // While playing, the toggle runs the PausePlayer job; otherwise it starts
                // playback.
                if (playingState.value) {
                    launchInScopeThird(CancelFrameDuration(this))
                } else {
                    launchInScopeThird(SwitchPlaying(this))
                }
            }

            is PausePlayer -> launchInScopeThird(CancelFrameDuration(this))
            is SelectSegment -> {
                // Converts the tap on the timeline into a position in ms
                val currentMs = getPosition().toFloat()
                // The offset is measured from the timeline start offset, not from the view edge.
                val offsetPx = intent.pointerX - startOffsetPx.value
                // Example: 20 ms per pixel, tap at 300 px, start offset 100 px and position 5000
                // ms gives 9000 ms.
                val targetMs = (msPerPixel * offsetPx + currentMs).toInt()
                launchInScopeSecond(SelectItem(this, targetMs))
            }

            is SeekToFractionJobEvent -> {
                val value = intent.value
                // Any earlier seek is cancelled, so only the latest fraction is applied.
                playbackJob?.cancel()
                playbackJob = launchInScopeSecond(SeekFractionJob(this, value)).apply {
                    invokeOnCompletion(JobCompletionHandler(this@EditorViewModel, 5))
                }
            }

            is SeekToOffsetJobEvent -> {
                val value = intent.value
                // Any earlier seek is cancelled, so only the latest offset is applied.
                playbackJob?.cancel()
                playbackJob = launchInScopeSecond(SeekOffsetJob(this, value)).apply {
                    invokeOnCompletion(JobCompletionHandler(this@EditorViewModel, 3))
                }
            }

            is FinishEditing -> launchInScopeSecond(FinishEditingJob(this, true))
            is RefreshTimeline -> {
                // Restarting the job means only the latest refresh runs to the end.
                refreshJob?.cancel()
                refreshJob = launchInScopeSecond(RefreshTimelineJob(this))
            }

            is ChangeRatio -> launchInScopeSecond(ChangeRatioJob(this, intent.ratio))
            is ChangeSpeed -> launchInScopeSecond(ChangeSpeedJob(true, this, intent.speed))
            is DeleteSegment -> launchInScopeSecond(DeleteSegmentJob(this))
                .invokeOnCompletion(JobCompletionHandler(this, 1))
            is RotateSegment -> launchInScopeSecond(RotateJob(this))
                .invokeOnCompletion(JobCompletionHandler(this, 7))
            is TrimSegment -> pendingSplit = launchInScopeSecond { splitClipAtCursor(this@EditorViewModel) }
            is UndoStep -> {
                // A pending undo or redo is cancelled, so only the last history step runs.
                historyJob?.cancel()
                historyJob = launchInScopeSecond(UndoJob(this))
            }

            is RedoStep -> {
                // A pending undo or redo is cancelled, so only the last history step runs.
                historyJob?.cancel()
                historyJob = launchInScopeSecond(RedoJob(this))
            }

            is action.EditorEvent -> thumbnailsChanged()
            is TrimStartDrag -> launchInScopeSecond(DragTrimJob(this, DragDirection.START, intent.offset))
            is TrimEndDrag -> launchInScopeSecond(DragTrimJob(this, DragDirection.END, intent.offset))
            is DragEnd -> launchInScopeSecond { SegmentRangeUpdater(this@EditorViewModel).update() }
            else -> Unit
        }
    }

    fun syncVideoToPlayer(onSynced: (() -> Unit)? = null) {
        launchInScopeFirst(SyncVideoJob(this, onSynced))
    }

    fun submitRequest(step: TrimmingStep) {
        // Any new step clears the redo stash.
        stash.value = emptyList()
        val videos = getVideos()
        actions.append(
            EditorAction(
                System.currentTimeMillis().toString(),
                step,
                videos,
                aspectRatio,
                getVideos().firstOrNull()?.speed ?: 1.0f
            )
        )
    }

    fun seekTo(position: Int) {
        launchInScopeThird(CancelFrameDuration(this))
        launchInScopeFirst(SeekToPositionContinuation(this, position))
    }

    fun startSync(): Job {
        // Only the newest sync job is kept in syncJob; the previous one is cancelled.
        syncJob?.cancel()
        return launchInScopeSecond(StartSyncJob(this)).also { syncJob = it }
    }

    fun getSelectedId(): String? = selectedId.value
    fun getPosition(): Int = positionState.value
    fun getVideos(): List<VideoInfo> = videosState.value
    fun getTotalVideoDurationMs(): Long = videosState.value.sumOf { it.durationMs }

    /**
     * Half the timeline width in ms. Example: 20 ms per pixel and 400 px give 4000.
     */
    fun getCenterOffsetMs(): Int = (msPerPixel * timelineWidth.value / 2).toInt()

    fun deselectAll() {
        selectedId.value = null
        // Every thumbnail is cleared, including ones added since the last selection.
        thumbnails.value = thumbnails.value.map { thumbnail ->
            thumbnail.copy(isSelected = false)
        }
        sendEffect(EditorEvent.Deselected)
    }

    fun selectSegment(id: String) {
        selectedId.value = id
        // Only thumbnails whose videoInfoId matches stay selected; an unknown id leaves none
        // selected.
        thumbnails.value = thumbnails.value.map { thumbnail ->
            thumbnail.copy(isSelected = thumbnail.videoInfoId == id)
        }
        sendEffect(EditorEvent.Selected)
    }

    // The range has to lie inside the video, last at least a second and keep the total within a minute
    fun canAddRange(video: VideoInfo, rangeStartMs: Long, rangeEndMs: Long): Boolean {
        if (rangeStartMs < video.start || rangeEndMs > video.end) {
            return false
        }

        val rangeDuration = rangeEndMs - rangeStartMs
        if (rangeDuration < MIN_RANGE_DURATION_MS) {
            return false
        }

        // Only the first video with the same id is replaced by the range
        val otherVideos = getVideos().toMutableList()
        val iterator = otherVideos.iterator()
        while (iterator.hasNext()) {
            // Only the first entry with this id is dropped, so duplicates still count toward the
            // total.
            if (iterator.next().id == video.id) {
                iterator.remove()
                break
            }
        }
        // Example: other videos of 50000 ms plus a 10000 ms range total 60000 and pass; one more
        // ms fails.
        val actualTotal = otherVideos.sumOf { it.duration } + rangeDuration
        return actualTotal <= MAX_DURATION_MS
    }

    // The names under which the trimming screen, its jobs and callbacks read the state above.

    /** The timeline's scroll, in px from its start (the playhead sits at the centre). */
    var scrollOffset = 0
    val mutablePosition get() = position
    val positionFlow get() = position
    private val totalTimeMs = MutableStateFlow(0)

    /** Emits whenever the playhead or the total time changes (the screen's time text). */
    val timeChanged: Flow<Any> = merge(position, totalTimeMs)

    fun selectedVideoId(): String? = getSelectedId()
    fun currentTime(): Long = getPosition().toLong()
    fun totalTime(): Long = getTotalVideoDurationMs()
    fun durationMs(): Long = getTotalVideoDurationMs()
    fun maxDuration(): Long = getTotalVideoDurationMs()
    fun timeScale(): Float = pixelsPerMs
    fun updateTotalTime(duration: Int) {
        totalTimeMs.value = duration
    }

    fun clearSelection() = deselectAll()

    // The names under which the timeline's gesture view reads the trim state.

    /** The handle being dragged (null while no handle is held). */
    @JvmField val dragDirection = MutableStateFlow<DragDirection?>(null)
    val selectedSegmentId: String? get() = getSelectedId()
    val timePerPixel: Float get() = msPerPixel
    /** Where the timeline starts on screen, in px. */
    val timelineOffset get() = startOffsetPx
    val scrolledTime: Int get() = getPosition()
    /** A trim handle is as wide as the selection bar. */
    val handleWidth get() = centerOffsetSource

    /** The split waiting to run (the split job clears it where it refuses). */
    var pendingSplit: Job? = null

    /** The selection shows at the next finger-up wherever the timeline stands (a tap selected a clip). */
    var forceSelection = false

    // The trimming screen's calls: its starting state, and its controls as the intents above.

    /** Whether a clip is selected (the tools' selection state). */
    val hasSelection = selectedId.map { it != null }

    /** The clips whose frames the editor's store has read (their strips can use them). */
    @set:JvmName("assignMetaData")
    var metaData: List<VideoInfo> = emptyList()

    fun setMetaData(clips: List<VideoInfo>) {
        metaData = clips
    }

    /** The screen's one-time events. */
    val events get() = effectFlow

    /** The clips under the names the Java job bodies (ApplySpeedChange, ResetEditorState) read them by. */
    @JvmField val clips = videos
    fun getClipList(): List<VideoInfo> = getVideos()

    /** The history step a job body records before it changes the clips (the ChangeSpeed / RotateSegment steps). */
    fun emitEvent(step: app.editor.events.SegmentAction) = submitRequest(step)

    /** The clips the screen counts (delete stays hidden while one is left). */
    fun videoList(): List<VideoInfo> = getVideos()

    /** The editor's clips, ratio, effects and mute that the screen opens with; intents flow from here on. */
    fun initialize(videos: List<VideoInfo>, ratio: VideoRatio, typedEffects: List<TypedTimedEffect<*>>, isMuted: Boolean) {
        effects.clear()
        effects.addAll(typedEffects)
        originalSoundFlow.value = isMuted
        videoSnapshot = videos
        this.videos.value = videos
        aspectRatio = ratio
        start()
    }

    // The original-sound switch (ToggleOriginalSound) reads and writes the mute state under these names.

    /** Whether the clips' own sound is muted; the editor opens with the state it was given. */
    @JvmField val originalSoundFlow = MutableStateFlow(false)
    @JvmField val muteFlow: kotlinx.coroutines.flow.StateFlow<Boolean> = originalSoundFlow.asStateFlow()

    /** A message for the screen to show (ShowMessage). */
    fun emitMessage(message: app.editor.events.ShowMessage) = sendEffect(message)

    /** The player gets the clips; the total time and the strips follow. */
    fun loadData() = syncVideoToPlayer {
        updateTotalTime(getTotalVideoDurationMs().toInt())
        thumbnailsChanged()
    }

    fun applyChanges() = sendIntent(FinishEditing)
    fun onScrollChanged(x: Int) = sendIntent(SeekToScrollX(x.toFloat()))
    fun togglePlay() = sendIntent(SwitchPlayingState.INSTANCE)
    fun undo() = sendIntent(UndoStep.INSTANCE)
    fun redo() = sendIntent(RedoStep.INSTANCE)
    fun changeRatio(ratio: VideoRatio) = sendIntent(ChangeRatio(ratio))
    fun changeSpeed(speed: Float) = sendIntent(ChangeSpeed(speed))
    fun reloadTimeline(): Job = launchInScopeSecond(RefreshTimelineJob(this))

    // The pinch zoom's body (SeekToPosition) reads the frame duration under these names.

    /** The frame duration (ms of video a strip frame shows), which the zoom sets. */
    @JvmField val seekPosition = durationMs

    fun getDuration(): Long = durationMs.value

    /** The strips rebuilt at the new frame duration; a callback added runs once they are. */
    fun getSeekJob(): TimelineRefresh = TimelineRefresh(reloadTimeline())
    fun postAction(action: Any?) = sendEffect(action)

    /**
     * Builds the clips' frame strips: one frame per step of the frame duration, the last one cut
     * to the clip's end, laid out one after another from the timeline's start offset. Frames
     * start as placeholders (SYNC) until their bitmaps are read.
     */
    fun thumbnailsChanged() {
        val stepMs = selectedDurationMs
        var x = startOffsetPx.value.toFloat()
        thumbnails.value = getVideos().map { video ->
            val frames = mutableListOf<Frame>()
            var atMs = 0L
            while (atMs < video.durationMs) {
                val width = timeline.frameWidth * (minOf(stepMs, video.durationMs - atMs).toFloat() / stepMs)
                val positionMs = video.startMs + atMs + stepMs / 2
                frames += Frame(timeline.bitmap, width, x, positionMs, positionMs, FrameState.SYNC)
                x += width
                atMs += stepMs
            }
            SegmentThumbnail(video.id, video.uri, video.id == getSelectedId(), frames)
        }
    }
}
