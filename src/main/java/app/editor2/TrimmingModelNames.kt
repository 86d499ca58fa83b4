package app.editor2

import android.util.Size
import app.inbox2.calculateSize as sizeAtWidth
import app.playback.PlayerCallbacks
import app.playback.PlayerPrepareTask
import app.playback.PlayerSetup
import app.util2.launchInScopeFirst
import app.util2.launchInScopeSecond
import io.ixteto.data.model.VideoRatio
import io.ixteto.lib.model.SegmentThumbnail
import io.ixteto.lib.model.VideoInfo

// The names under which the trimming files read the clip and timeline models.

/** A clip's trimmed length in ms. */
val VideoInfo.duration: Long get() = durationMs

/** Where the trimmed range of a clip starts and ends in its media, in ms. */
val VideoInfo.start: Long get() = startMs
val VideoInfo.end: Long get() = endMs

/** The clip that a timeline strip shows. */
val SegmentThumbnail.videoInfoId: String get() = id

/** The trimming view model prepares its player through the use case's execute. */
fun PlayerPrepareTask.prepare(params: PlayerSetup, callbacks: PlayerCallbacks) = execute(params, callbacks)

/** The player's video size for a ratio (720 px wide). */
fun calculateSize(videoRatio: VideoRatio): Size = videoRatio.sizeAtWidth()

/** The view model's loading state (its busy flag), shown as the dialog's loading dialog. */
val EditorViewModel.loading get() = busyState
val EditorViewModel.loadingState get() = busyState

/** Where the trimmed range starts and ends in the clip's media, in ms, as the drag steps read them. */
val VideoInfo.startTime: Long get() = startMs
val VideoInfo.endTime: Long get() = endMs

/** The clip with its trimmed range moved (its trimmed length follows the range). */
fun VideoInfo.copy(id: String = this.id, startTime: Long = startMs, endTime: Long = endMs): VideoInfo =
    copy(id = id, startMs = startTime, endMs = endTime, durationMs = endTime - startTime)

/** The ms that one px of the timeline shows: a handle dragged by n px moves its edge by n times this. */
fun EditorViewModel.scaleFactor(): Float = msPerPixel

/** A trimmed range is valid when it lies inside the clip's media and passes canAddRange. */
fun EditorViewModel.isRangeValid(clip: VideoInfo, startMs: Long, endMs: Long): Boolean =
    canAddRange(clip.copy(startMs = 0L, endMs = clip.mediaDurationMs), startMs, endMs)

/** The timeline's frame duration (the ms one frame of a strip shows), as the dialog collects it. */
val EditorViewModel.frameDuration get() = durationMsState

fun EditorViewModel.getMsPerPixel(): Float = msPerPixel

/** The playing flag's state, as the position collector reads it. */
val kotlinx.coroutines.flow.MutableStateFlow<Boolean>.state: kotlinx.coroutines.flow.StateFlow<Boolean>
    get() = this

/** The original sound's mute, as the dialog's editor-flow collector reads it. */
val EditorViewModel.editorFlow get() = muteFlow

// The drag end's steps (SegmentRangeUpdater, SelectionScrollCoroutine, GalleryPlaybackCollector) read
// the view model under these names.

val EditorViewModel.galleryValidator get() = videoValidator
fun EditorViewModel.getSelectedSegmentId(): String? = getSelectedId()

/** A seek to a clip's edge lands this far inside it (one dp of the timeline, in ms), off its neighbour. */
fun EditorViewModel.getSegmentGap(): Int = (msPerPixel * center.value).toInt()

fun VideoInfo.duration(): Long = durationMs
fun EditorViewModel.msPerPixel(): Float = msPerPixel
val EditorViewModel.selectionBarWidth get() = centerOffsetSource.value
/** The timeline's scroll offset in px. */
val EditorViewModel.scrollX get() = scrollOffset
fun EditorViewModel.showSelection(id: String) = selectSegment(id)
fun EditorViewModel.hideSelection() = deselectAll()

internal fun EditorViewModel.launchInScopeFirst(collector: GalleryPlaybackCollector) = launchInScopeFirst { collector.collect() }
fun EditorViewModel.launchInScopeSecond(coroutine: SelectionScrollCoroutine) = launchInScopeSecond { coroutine(this) }

// The split (splitClipAtCursor) reads the view model under these names.

fun EditorViewModel.clips(): List<VideoInfo> = getVideos()
fun EditorViewModel.selectedId(): String? = getSelectedId()
/** The playhead, in ms. */
fun EditorViewModel.cursor(): Int = getPosition()
fun EditorViewModel.showMessage(message: app.editor.events.ShowMessage) = emitMessage(message)
/** The history step recorded before the clips change. */
fun EditorViewModel.emit(step: app.editor.events.SegmentAction) = emitEvent(step)
val EditorViewModel.clipsState get() = videos
val EditorViewModel.selectionFlow get() = selectedId
/** The strips follow the new clips and selection. */
fun EditorViewModel.onClipsChanged() = thumbnailsChanged()

/** The player gets the clips as its playlist; a handler posted to it runs once it has them. */
fun EditorViewModel.playerView(): kotlinx.coroutines.Job = launchInScopeFirst(SyncVideoJob(this, null))
fun kotlinx.coroutines.Job.post(handler: (Throwable?) -> Any?) = invokeOnCompletion { handler(it) }

/** The playhead goes to [positionMs] (after the split: the second half's start). */
fun EditorViewModel.updateDuration(positionMs: Int) = seekTo(positionMs)
