package app.editor2

import app.editor.events.SegmentAction
import app.playback.VideoPlaybackParams
import app.util2.launchInScopeSecond
import com.fenriro.sdk.playback.PlayerState
import events.EditorAction
import io.ixteto.ui.ve.editor.trim.model.VEditorTrimmingEffect
import io.ixteto.ui.ve.editor.trim.model.DragDirection
import io.ixteto.data.model.VideoRatio
import io.ixteto.lib.model.SyncFrame
import io.ixteto.lib.model.VideoInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect

/**
 * The trimming view model's jobs under the names it launches them by. Most bodies are the
 * decompiled coroutines beside this file (PauseVideo, PlayVideo, ToggleOriginalSound ...), handed
 * on as the suspend blocks they are.
 */
typealias EditorJob = suspend CoroutineScope.() -> Unit

@Suppress("UNCHECKED_CAST")
private fun Any.asEditorJob(): EditorJob = this as EditorJob

fun SyncFrameThumbnail(viewModel: EditorViewModel, frame: SyncFrame): EditorJob =
    ToggleSyncFrame(viewModel, frame, null).asEditorJob()

/** Pausing (PausePlayer, and before a scroll seek or a zoom). */
fun CancelFrameDuration(viewModel: EditorViewModel): EditorJob = PauseVideo(viewModel, null).asEditorJob()

fun SwitchSound(viewModel: EditorViewModel): EditorJob = ToggleOriginalSound(viewModel, null).asEditorJob()

fun SwitchPlaying(viewModel: EditorViewModel): EditorJob = PlayVideo(viewModel, null).asEditorJob()

fun ChangeSpeedJob(reset: Boolean, viewModel: EditorViewModel, speed: Float): EditorJob =
    ApplySpeedChange(reset, viewModel, speed, null).asEditorJob()

/** Done: the player's screenshot (the editor's cover) is asked for. */
fun FinishEditingJob(viewModel: EditorViewModel, enabled: Boolean): EditorJob =
    CaptureScreenshot(viewModel, enabled, null).asEditorJob()

/** The view model's start (and each added clip): the timeline's strips follow the clips. */
fun StartSyncJob(viewModel: EditorViewModel): EditorJob = RefreshTimelineJob(viewModel)

fun PlayerStateJob(state: PlayerState, viewModel: EditorViewModel): EditorJob =
    ResetOnIdle(state, viewModel, null).asEditorJob()

/** The frame duration follows the pinch's scale (SeekOnCompletion runs it once the pause ends). */
fun SeekToPosition(speed: Float, viewModel: EditorViewModel): EditorJob =
    SeekToPosition(speed, viewModel, null).asEditorJob()

/** The completion handlers of the view model's jobs (TrimmingInfoCallback's completion kinds). */
fun JobCompletionHandler(viewModel: EditorViewModel, type: Int): (Throwable?) -> Unit =
    { cause -> TrimmingInfoCallback(viewModel, type).onCompleted(cause) }

/** The timeline's pixel sizes as the view model's lazy values read them. */
fun DimensionInitializer(viewModel: EditorViewModel, type: Int): () -> Int =
    { (TrimmingDimenProvider(viewModel, type)() as Number).toInt() }

/** The timeline starts half a screen in, so its first frame can sit under the centre line. */
internal val StartOffsetInitializer: () -> Int = { ScreenWidthProvider.halfWidthAlt() }

/** The timeline was scrolled to [scrollX] px: the player follows to the time under the centre. */
fun SeekScroll(scrollX: Float, viewModel: EditorViewModel): EditorJob = {
    viewModel.scrollOffset = scrollX.toInt()
    val positionMs = (viewModel.msPerPixel * scrollX).toInt()
    viewModel.position.emit(positionMs)
    viewModel.player.seekTo(positionMs)
}

/** A tap on the timeline at [targetMs]: the clip under it is selected, or the selection cleared. */
fun SelectItem(viewModel: EditorViewModel, targetMs: Int): EditorJob = {
    var startMs = 0L
    var hit: VideoInfo? = null
    for (video in viewModel.getVideos()) {
        if (targetMs >= startMs && targetMs < startMs + video.durationMs) {
            hit = video
            break
        }
        startMs += video.durationMs
    }
    if (hit == null || hit.id == viewModel.getSelectedId()) {
        viewModel.deselectAll()
    } else {
        viewModel.forceSelection = true
        viewModel.selectSegment(hit.id)
    }
}

/** The clips go to the player as its playlist; then [onSynced] runs. */
fun SyncVideoJob(viewModel: EditorViewModel, onSynced: (() -> Unit)?): EditorJob = {
    viewModel.videoAdder(VideoPlaybackParams(viewModel.player, viewModel.videoValidator, viewModel.getVideos())).collect()
    onSynced?.invoke()
}

/**
 * The selected clip turns a step: ResetEditorState records the step (RotateSegment) so it can be
 * undone and rotates the selected clip; then the player gets the clips.
 */
fun RotateJob(viewModel: EditorViewModel): EditorJob = {
    if (viewModel.getSelectedId() != null) {
        ResetEditorState(viewModel, null).asEditorJob()(this)
        viewModel.syncVideoToPlayer()
    }
}

/** The history steps that have no segment action of their own. */
private object DeleteStep : SegmentAction
private object DragTrimStep : SegmentAction

/**
 * A trim handle of the selected clip moved by [offsetPx]: the first move of a drag is recorded so
 * it can be undone; SetStartDragTrim / SetEndDragTrim move the clip's edge, and the strips follow.
 */
fun DragTrimJob(viewModel: EditorViewModel, direction: DragDirection, offsetPx: Int): EditorJob = {
    if (viewModel.getSelectedId() != null) {
        if (viewModel.dragDirection.value == null) viewModel.submitRequest(DragTrimStep)
        val step = if (direction == DragDirection.START) SetStartDragTrim(viewModel, offsetPx, null) else SetEndDragTrim(viewModel, offsetPx, null)
        step.asEditorJob()(this)
        viewModel.thumbnailsChanged()
    }
}

/** The selected clip is removed (the last clip stays: the screen hides delete then). */
fun DeleteSegmentJob(viewModel: EditorViewModel): EditorJob = {
    val id = viewModel.getSelectedId()
    if (id != null && viewModel.getVideos().size > 1) {
        viewModel.submitRequest(DeleteStep)
        val videos = viewModel.getVideos().toMutableList()
        val index = videos.indexOfFirst { it.id == id }
        if (index >= 0) videos.removeAt(index)
        viewModel.videos.value = videos
        viewModel.syncVideoToPlayer()
    }
}

fun ChangeRatioJob(viewModel: EditorViewModel, ratio: VideoRatio): EditorJob = { VideoRatioApplier(viewModel, ratio).apply() }

fun SeekOffsetJob(viewModel: EditorViewModel, positionMs: Int): EditorJob = {
    viewModel.position.emit(positionMs)
    viewModel.player.seekTo(positionMs)
}

/** The frame strips are built again: the thumbnails follow the clips. */
fun RefreshTimelineJob(viewModel: EditorViewModel): EditorJob = {
    viewModel.thumbnailsChanged()
}

/** The last step is undone: the clips, ratio and speed before it come back; redo can restore it. */
fun UndoJob(viewModel: EditorViewModel): EditorJob = {
    val last = viewModel.actions.value.lastOrNull()
    if (last != null) {
        viewModel.actions.value = viewModel.actions.value.dropLast(1)
        viewModel.stash.value = viewModel.stash.value + viewModel.snapshot(last.step)
        viewModel.restore(last)
    }
}

fun RedoJob(viewModel: EditorViewModel): EditorJob = {
    val next = viewModel.stash.value.lastOrNull()
    if (next != null) {
        viewModel.stash.value = viewModel.stash.value.dropLast(1)
        viewModel.actions.value = viewModel.actions.value + viewModel.snapshot(next.step)
        viewModel.restore(next)
    }
}

/** The state of [viewModel] as a history entry for [step]. */
fun EditorViewModel.snapshot(step: SegmentAction) = EditorAction(
    System.currentTimeMillis().toString(), step, getVideos(), aspectRatio, 1.0f
)

/** Puts the clips and ratio of [action] back, and hands them to the player. */
fun EditorViewModel.restore(action: EditorAction) {
    videos.value = action.videos
    aspectRatio = action.ratio
    player.setVideoSize(calculateSize(action.ratio))
    syncVideoToPlayer()
}

/** While playing, the timeline scrolls along under the playhead. */
fun RangeUpdateJob(viewModel: EditorViewModel): EditorJob = {
    val targetX = (viewModel.pixelsPerMs * viewModel.getPosition()).toInt()
    viewModel.sendEffect(VEditorTrimmingEffect.SmoothScrollBy(targetX - viewModel.scrollOffset))
    viewModel.scrollOffset = targetX
}

/** A rebuild of the timeline's strips; [addCallback] runs a completion callback (TrimmingInfoCallback) once it ends. */
class TimelineRefresh(private val job: kotlinx.coroutines.Job) {
    fun addCallback(callback: (Any?) -> Any) {
        job.invokeOnCompletion { cause -> callback(cause) }
    }
}
