package app.camera

import android.graphics.Bitmap
import app.editor.action2.RecordingStateChanged
import app.video.metadata.VideoMetadataStore
import com.airbnb.lottie.LottieAnimationView
import io.ixteto.core.data.model.Sound
import io.ixteto.lib.camera.RecordProgressView
import io.ixteto.lib.model.VideoInfo
import io.ixteto.ui.ve.camera.main.VECameraActivity
import io.ixteto.ui.ve.view.CameraToolsView
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

// The camera screen's collectors, steps and views under the names its first-commit collectors
// (LaunchCameraCollectorsSuspend, LaunchSubscriptionsSuspend, EffectCollector, CameraActionLambda2)
// give them.

/** The camera's SDK manager is up: the loading ends (ActivityStateCollector). */
class CameraInitCollector(private val activity: VECameraActivity, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = ActivityStateCollector(activity).run()
}

/** The recorded clips redraw the record ring's marks (ActivityStatusCollector). */
class CameraRefreshCollector(private val activity: VECameraActivity, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = ActivityStatusCollector(activity).run()
}

/** The downloaded sound sets the sound tool's state (ActivityFlowCollector). */
class CameraEventCollector(private val activity: VECameraActivity, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = ActivityFlowCollector(activity).run()
}

/** The torch follows the recording (CameraStateCollector3). */
class CameraErrorCollector(private val activity: VECameraActivity, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = CameraStateCollector3(activity)(scope)
}

/** While a clip records the torch is lit, when the flash is switched on; it goes off when the clip stops. */
class CameraStateCollector4(private val activity: VECameraActivity) : suspend (Boolean) -> Unit {
    override suspend fun invoke(recording: Boolean) {
        if (recording) activity.viewModel.turnOnFlashlight() else activity.viewModel.turnOffFlashlight()
    }
}

/** Once the camera's manager exists while the screen loads, the record controls are enabled. */
@Suppress("UNCHECKED_CAST")
fun OtherProfileCheatListener(activity: VECameraActivity, completion: Continuation<*>?) =
    SetBooleanEventSuspend(activity, completion) as suspend (Boolean) -> Unit

/** The downloaded sound: the sound tool shows whether it can still be changed (SoundStateResolver). */
class ClearLoadingJob(private val activity: VECameraActivity, completion: Continuation<*>?) : suspend (Sound) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(sound: Sound) {
        val viewModel = activity.viewModel
        val state = (SoundStateResolver() as suspend (Sound?, List<VideoInfo>, Boolean) -> CameraToolsView.SoundState)(
            sound, viewModel.clips.value, viewModel.isRecording.value
        )
        (SoundStateUpdate(activity, null) as suspend (CameraToolsView.SoundState) -> Unit)(state)
    }
}

/** The recording state goes to the screen's binding. */
@Suppress("UNCHECKED_CAST")
suspend fun VECameraActivity.StateHandler(recording: Boolean) =
    (ApplyBooleanSetting(this, null) as suspend (Boolean) -> Unit)(recording)

/** The gallery's newest picture on the gallery button. */
@Suppress("UNCHECKED_CAST")
fun ProfileStateCollector(activity: VECameraActivity) =
    FlowCollector<Bitmap> { (SetGalleryThumbnail(activity, null) as suspend (Bitmap) -> Unit)(it) }

fun VECameraActivity.getViewBinding() = binding

fun VECameraActivity.updateDurationText(duration: String?) = VECameraActivity.updateDurationText(this, duration)

/** The editor's shared store of the clips' frames, which hands the camera a trimmed clip or a sound. */
val VECameraActivity.mainViewModel get() = getViewModel() as VideoMetadataStore

val VECameraActivity.videoMetadataStore get() = mainViewModel

/** Before the editor opens, a clip still recording stops and the sound pauses (as when the screen pauses). */
fun PrepareEditorSuspend(viewModel: CameraViewModel): suspend CoroutineScope.() -> Unit = { viewModel.loadCameraData() }

fun CameraViewModel.loadCameraData() {
    stopRecording()
    pauseMusic()
}

/** The editor opens with the clips (CameraActionLambda2's case 13). */
fun VECameraActivity.onCameraDataLoaded() = CameraActionLambda2(this, 13)(null)

/** A recording starts: the ring gets a new segment for it. */
fun RecordProgressView.retry() = addSegment()

/** The recording reached its limit: the last segment fills the ring. */
fun RecordProgressView.showLabel() = updateLastSegment()

val RecordingStateChanged.stopped get() = isStopped

/** Plays the animation from where it is (Lottie's playAnimation). */
fun LottieAnimationView.f() = playAnimation()

fun RecordProgressView.setRecordStopped(stopped: Boolean) {
    recordStopped = stopped
}

/** Where a clip's file is. */
val VideoInfo.path: String get() = uri.path.orEmpty()

/** The music detail's view model's repository under the name its slider reads (the profile id). */
val musicdetail.MusicDetailViewModel.profileRepository get() = authLocalRepo
