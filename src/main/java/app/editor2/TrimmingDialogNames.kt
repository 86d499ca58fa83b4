package app.editor2

import app.binding.TrimmingScreenBase
import android.widget.TextView
import app.editor.EditorMainViewModel
import app.editor.dialog.VeBaseActivity
import app.video.metadata.VideoMetadataStore
import io.ixteto.th.R
import io.ixteto.data.model.VideoRatio
import io.ixteto.lib.model.VideoInfo
import io.ixteto.lib.trimming.SegmentScrollView
import io.ixteto.ui.ve.view.TrimmingRatioView
import io.ixteto.ui.ve.view.TrimmingSoundView
import io.ixteto.ui.ve.view.TrimmingSpeedView
import io.ixteto.ui.ve.view.TrimmingToolsView

// The trimming dialog's views under the names it reads them by (as TrimmingScreenBinding binds
// them: btnDone is its zoomButton slot; the selection sits over the thumbnails).

val TrimmingScreenBase.background get() = transitionView
val TrimmingScreenBase.btnDone get() = zoomButton
val TrimmingScreenBase.btnRedo get() = redoButton
val TrimmingScreenBase.btnUndo get() = undoButton
val TrimmingScreenBase.containerSelection get() = thumbnailView
val TrimmingScreenBase.ivPlay get() = playButton
val TrimmingScreenBase.cardSurfaceView get() = cardView
val TrimmingScreenBase.groupClearView get() = controlGroup
val TrimmingScreenBase.ivCover get() = startHandle
val TrimmingScreenBase.scaleDragView get() = gestureView
val TrimmingScreenBase.segmentScrollView get() = scrollView
val TrimmingScreenBase.surfaceView get() = previewSurface

/** The time text under the player ("current/total"). */
var TrimmingScreenBase.timeText: CharSequence?
    get() = durationText.text
    set(value) {
        durationText.text = value
    }

// The trimming views' listeners in the setter form the dialog uses.

fun SegmentScrollView.setOnXChangedListener(listener: (Int) -> Unit) {
    scrollListener = listener
}

fun TrimmingSoundView.setOnSoundChangedListener(listener: () -> Unit) {
    onSoundClick = listener
}

fun TrimmingToolsView.setOnSplitClickListener(listener: () -> Unit) {
    onSegmentClick = listener
}

fun TrimmingToolsView.setOnSpeedClickListener(listener: () -> Unit) {
    onSpeedClick = listener
}

fun TrimmingToolsView.setOnDeleteClickListener(listener: () -> Unit) {
    onDeleteClick = listener
}

fun TrimmingToolsView.setOnRatioClickListener(listener: () -> Unit) {
    onRatioClick = listener
}

/** The starting ratio is shown without firing the listener. */
fun TrimmingRatioView.setCurrentRatio(ratio: VideoRatio) {
    currentRatio = ratio
}

fun TrimmingRatioView.setOnRatioSelectedListener(listener: (VideoRatio) -> Unit) {
    onRatioChanged = listener
}

fun TrimmingRatioView.setOnRatioToggleClickListener(listener: () -> Unit) {
    onClose = listener
}

/** The starting speed is shown without firing the listener. */
fun TrimmingSpeedView.setCurrentSpeed(speed: Float) {
    currentSpeed = speed
}

fun TrimmingSpeedView.setOnSpeedSelectedListener(listener: (Float) -> Unit) {
    onSpeedChanged = listener
}

fun TrimmingSpeedView.setOnCancelSpeedClickListener(listener: () -> Unit) {
    onClose = listener
}

// The editor's state that the trimming dialog starts from, under the dialog's names.

fun EditorMainViewModel.videoInfoList(): List<VideoInfo> = videoInfos
val EditorMainViewModel.ratio: VideoRatio get() = videoRatio
val EditorMainViewModel.typedEffects get() = visualEffects
val EditorMainViewModel.volume get() = videoVolume

/** The speed shown on the tools' speed button ("1x", "0.5x"). */
fun TrimmingToolsView.setCurrentSpeed(speed: Float) {
    findViewById<TextView>(R.id.tvSpeed)?.text =
        if (speed % 1f == 0f) "${speed.toInt()}x" else "${speed}x"
}

/** The editor's store of the clips' frames, which the editor screen holds for its dialogs. */
val TrimmingDialog.sharedViewModel: VideoMetadataStore
    get() = (requireActivity() as VeBaseActivity).getViewModel() as VideoMetadataStore

/** The clips whose frames the store has read. */
val VideoMetadataStore.metaData get() = metadataFlow

fun TrimmingToolsView.setOnRotateClickListener(listener: () -> Unit) {
    onRotateClick = listener
}

/** The add button beside the timeline (the binding's btnAddVideo): it opens the sounds. */
val TrimmingScreenBase.btnAddSound get() = (this as app.binding.TrimmingScreenBinding).btnAddVideo

/** The editor's sound page over the dialog, under the tag the editor shows and finds it by. */
fun TrimmingDialog.openSounds() {
    sound.control.SoundControlFragment().show(
        requireActivity().supportFragmentManager,
        sound.control.SoundControlFragment::class.simpleName
    )
}

// The trimming effects' handler (TrimEffectsFunction) reads the dialog's views under these names.
val TrimmingDialog.imageView get() = getImageView()
val TrimmingDialog.cardView get() = binding.cardSurfaceView
val TrimmingDialog.surfaceView get() = getSurfaceView()

/** The end transition is over (the clips were applied): the dialog closes and the editor plays again. */
fun TrimmingDialog.enableSeeking() = dismissAllowingStateLoss()

fun io.ixteto.ui.ve.view.CoupleTopAlertView.showMessage(message: String) = show(message)

/** The ratio picked on the editor while the dialog is open (the store's selectedRatio). */
val VideoMetadataStore.selection get() = selectedRatio

// The timeline's state under the setter names its collectors use.
fun io.ixteto.lib.trimming.SegmentTimelineView.setFrameDuration(duration: Long) {
    frameDuration = duration
}

fun io.ixteto.lib.trimming.SegmentTimelineView.setCurrentPosition(position: Int) {
    currentPosition = position
}

fun io.ixteto.lib.trimming.SegmentTimelineView.setMaxDuration(duration: Int) {
    maxDuration = duration
}

val TrimmingScreenBase.timeline get() = timelineView

/** The time text under the player ("current/total"), as the position collector refreshes it. */
fun TrimmingDialog.updateDurationText() = updateTimeText()

// The dialog's Java collectors (suspend lambdas), in the form the Kotlin collectors hand them on.

/** The undo history's collector: the Done button shows once there is a step. */
@Suppress("UNCHECKED_CAST")
fun SyncSelectionState(dialog: TrimmingDialog) =
    SyncSelectionState(dialog, null) as suspend (List<events.EditorAction>) -> Unit

/** The redo stash's collector (FeedEmptyStateUpdater). */
@Suppress("UNCHECKED_CAST")
fun StashJob(dialog: TrimmingDialog) =
    FeedEmptyStateUpdater(dialog, null) as suspend (List<events.EditorAction>) -> Unit

/** The selected clip's collector (UpdateHasValue): the tools follow whether a clip is selected. */
@Suppress("UNCHECKED_CAST")
fun ApplyCreatorsJob(dialog: TrimmingDialog) = UpdateHasValue(dialog, null) as suspend (String?) -> Unit

/** The original sound's mute, shown on the sound view. */
var TrimmingScreenBase.muteOriginal: Boolean
    get() = soundView.muted
    set(value) = soundView.setMute(value)

/** The loading state's collector: the loading dialog shows while the view model is busy. */
fun SetLoadingJob(dialog: TrimmingDialog) =
    kotlinx.coroutines.flow.FlowCollector<Boolean> { TrimEffectsFunction(dialog, 0)(it) }
