/*
 * Routes each value from a collected flow to the camera activity as a loading flag, a camera
 * effect or a main editor effect, chosen once by kind at construction. Camera effects drive views
 * on the record binding, forward work to mainViewModel or viewModel2, or request permissions. The
 * FunctionAdapter side reports which activity handler the collector stands for. equals and
 * hashCode compare only that handler reference, so collectors are matched by activity and handler
 * rather than by instance.
 */
package app.camera

import app.viewmodel.dispatch

import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.binding.AbstractCameraRecordBinding
import app.util2.launchInScope
import com.bumptech.glide.invisible
import com.bumptech.glide.show
import io.ixteto.ui.ve.camera.main.VECameraActivity
import io.ixteto.ui.ve.camera.main.cameraRecordView
import io.ixteto.ui.ve.camera.main.durationGroupView
import io.ixteto.ui.ve.camera.main.lottieStartRecord
import io.ixteto.ui.ve.camera.main.lottieStopRecord
import io.ixteto.ui.ve.camera.main.soundThumbnailView
import app.video.metadata.dispatch
import app.upload3.state
import app.editor.action2.AddVideoSegmentFromGallery
import app.editor.action2.ApplySound
import app.editor.action2.ArEvent
import app.editor.action2.OnMaxRangeRecording
import app.editor.action2.RemoveMetaData
import app.editor.action2.JumpToStopAnimation
import app.editor.action2.StartLoadVideoFrame
import app.editor.action2.AddProgressSegmentUI
import app.editor.action2.UpdateMusicThumbnail
import app.editor.action2.NavigateToEditor
import io.ixteto.ui.ve.camera.main.model.MediaLocationGranted
import io.ixteto.ui.ve.camera.main.model.RequestMediaLocation
import io.ixteto.ui.ve.camera.main.model.RequestStoragePermissions
import io.ixteto.ui.ve.camera.main.model.SetRecordStopped
import io.ixteto.ui.ve.camera.main.model.VECameraEffect
import app.editor.action.AddMusicEffects
import app.editor.action.AddVideoFrame
import app.editor.action.AddVideoSegment
import app.editor.action.CacheVideoFrame
import app.editor.action.RemoveSegmentMetaData
import io.ixteto.ui.ve.main.model.ResetCamera
import io.ixteto.ui.ve.main.model.VEMainEffect
import kotlin.jvm.internal.AdaptedFunctionReference
import kotlin.jvm.internal.FunctionAdapter
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards collected values to the activity handler selected by [kind]:
 * 0 = loading state, 1 = camera effects, anything else = main editor effects.
 */
class EffectCollector(
    val activity: VECameraActivity,
    val kind: Int
) : FlowCollector<Any?>, FunctionAdapter {

    /**
     * Each value is cast to the type its kind expects, so a value of another type ends in a
     * ClassCastException rather than being skipped.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> activity.showLoading(value as Boolean)
            1 -> {
                val event = value as VECameraEffect
                when {
                    // The permission launcher receives viewModel2.requiredPermissions in a single
                    // launch.
                    event is RequestStoragePermissions -> activity.activityResultLauncher.launch(
                        activity.viewModel2.requiredPermissions
                    )
                    event is RequestMediaLocation -> {
                        // ACCESS_MEDIA_LOCATION is only requested on Android Q and above, and
                        // runCatching swallows any exception from the check or the request.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            runCatching {
                                if (ContextCompat.checkSelfPermission(
                                        activity, "android.permission.ACCESS_MEDIA_LOCATION"
                                    ) != PackageManager.PERMISSION_GRANTED
                                ) {
                                    ActivityCompat.requestPermissions(
                                        activity,
                                        arrayOf("android.permission.ACCESS_MEDIA_LOCATION"),
                                        999
                                    )
                                }
                            }
                        }
                        // MediaLocationGranted is dispatched on every RequestMediaLocation,
                        // whatever the SDK level, without waiting for the permission result, since
                        // requestPermissions returns before the user answers.
                        activity.viewModel2.dispatch(MediaLocationGranted)
                    }
                    event is SetRecordStopped -> {
                        // The branches that use the binding assume it is an
                        // AbstractCameraRecordBinding, and any other binding throws here.
                        val b = activity.binding as AbstractCameraRecordBinding
                        b.cameraRecordView.setRecordStopped(event.stopped)
                    }
                    event is StartLoadVideoFrame -> {
                        // The temporary frame is cached first, as a one-item list, and then the
                        // frame is added using the video info and its path.
                        activity.mainViewModel.dispatch(CacheVideoFrame(listOf(event.tempFrame)))
                        activity.mainViewModel.dispatch(AddVideoFrame(event.videoInfo, event.videoInfo.path))
                    }
                    event is RemoveMetaData -> activity.mainViewModel.dispatch(
                        RemoveSegmentMetaData(event.segmentId)
                    )
                    event is AddProgressSegmentUI -> {
                        val b = activity.binding as AbstractCameraRecordBinding
                        b.cameraRecordView.retry()
                    }
                    event is OnMaxRangeRecording -> {
                        val b = activity.binding as AbstractCameraRecordBinding
                        b.cameraRecordView.showLabel()
                    }
                    event is UpdateMusicThumbnail -> {
                        val b = activity.binding as AbstractCameraRecordBinding
                        b.soundThumbnailView.setSoundThumbnail(event.thumbnailUrl)
                    }
                    event is JumpToStopAnimation -> {
                        val b = activity.binding as AbstractCameraRecordBinding
                        val lottieStop = b.lottieStopRecord
                        // The guard makes a repeated event do nothing once the stop animation is
                        // visible, so it is not restarted; when it does start, it plays at double
                        // speed.
                        if (lottieStop.visibility == View.INVISIBLE) {
                            b.lottieStartRecord.invisible()
                            lottieStop.show()
                            lottieStop.setSpeed(2f)
                            lottieStop.f()
                        }
                    }
                    event is NavigateToEditor -> {
                        val viewModel = activity.viewModel2
                        // invokeOnCompletion fires when the job ends for any reason, so
                        // onCameraDataLoaded also runs if loading fails or is cancelled.
                        viewModel.launchInScope { viewModel.loadCameraData() }
                            .invokeOnCompletion { activity.onCameraDataLoaded() }
                    }
                    event is ArEvent -> {
                        val b = activity.binding as AbstractCameraRecordBinding
                        activity.animateControlsOut()
                        // Controls become fully opaque once any duration is recorded: a
                        // durationMillis of 0 gives alpha 0.5, while 1200 gives 1.
                        activity.setControlsAlpha(
                            if (activity.viewModel2.durationMillis() > 0L) 1f else 0.5f
                        )
                        b.durationGroupView.show()
                        // Visibility is recomputed from the current value of the videoInfos state.
                        activity.updateControlVisibility(activity.viewModel2.videoInfos.state.value)
                    }
                }
            }
            else -> {
                // Every kind other than 0 and 1, such as 2, takes this branch.
                val event1 = value as VEMainEffect
                // Only three main effects are handled, and any other VEMainEffect is ignored.
                when (event1) {
                    is AddMusicEffects -> activity.viewModel2.dispatch(
                        ApplySound(event1.sound)
                    )
                    is AddVideoSegment -> activity.viewModel2.dispatch(
                        AddVideoSegmentFromGallery(
                            event1.videoInfo, event1.galleryType, event1.videoRatio,
                            totalDuration = event1.totalDuration
                        )
                    )
                    else -> if (event1 is ResetCamera) activity.viewModel2.reset()
                }
            }
        }
    }

    /**
     * A fresh reference bound to the activity is built on each call, naming showLoading,
     * handleEffect or handleMainEffect according to kind, together with its JVM signature.
     */
    override fun getFunctionDelegate(): Function<*> = when (kind) {
        0 -> AdaptedFunctionReference(2, activity, VECameraActivity::class.java, "showLoading",
            "showLoading(Z)V", 4)
        1 -> AdaptedFunctionReference(2, activity, VECameraActivity::class.java, "handleEffect",
            "handleEffect(Lio/ixteto/ui/ve/camera/main/model/VECameraEffect;)V", 4)
        else -> AdaptedFunctionReference(2, activity, VECameraActivity::class.java, "handleMainEffect",
            "handleMainEffect(Lio/ixteto/ui/ve/main/model/VEMainEffect;)V", 4)
    }

    /**
     * All branches apply the same test: the other object must be a FlowCollector and a
     * FunctionAdapter with an equal delegate, so kinds 2 and 7 on the same activity compare equal
     * because both name handleMainEffect.
     */
    override fun equals(other: Any?): Boolean = when (kind) {
        0 -> other is FlowCollector<*> && other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()
        1 -> other is FlowCollector<*> && other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()
        else -> other is FlowCollector<*> && other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()
    }

    /**
     * Hashing the delegate keeps hashCode consistent with equals for collectors that name the same
     * handler.
     */
    override fun hashCode(): Int = when (kind) {
        0 -> getFunctionDelegate().hashCode()
        1 -> getFunctionDelegate().hashCode()
        else -> getFunctionDelegate().hashCode()
    }
}
