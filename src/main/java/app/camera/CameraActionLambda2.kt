/*
 * Maps an integer kind to one camera-screen callback, so one class serves as click listener,
 * animation listener, dialog button handler, zoom callback, intent filler and job completion
 * handler. invoke casts its argument for the kind and either acts itself or routes to
 * handleViewClick (0, 1, 3–5), handleAnimation (7–9) or handleDialogClick (14–18 and any unlisted
 * kind). Kinds chain together: kind 0's delete dialog gets kinds 18 and 19 as button callbacks,
 * kind 1 uses kind 13 as a completion handler, and kind 13 uses kind 12 to fill the editor intent.
 * All state lives in the activity and its view model.
 */
package app.camera

import app.viewmodel.dispatch

import android.animation.Animator
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.os.bundleOf
import app.tracking.EventTracker
import app.analytics.camera.CameraAnalyticEvent
import app.binding.AbstractCameraRecordBinding
import app.coroutines.ViewModelJobs
import app.dialog.ConfirmDialogs
import app.dialog.createDialog
import app.dialog.NegativeButton
import app.dialog.NeutralButton
import app.editor.action2.ActionCameraZoom
import app.editor.action2.ActionRemoveLastClip
import app.editor.action2.ActionStartIntroFrame
import app.editor.action2.CameraFlipClickAction
import app.editor.action2.VEActionClickAction
import gallery.picker.GalleryPickerFragment
import app.profile.ProfileStore
import com.airbnb.lottie.LottieAnimationView
import io.ixteto.data.model.AnalyticCamera
import io.ixteto.th.R
import io.ixteto.ui.ve.camera.main.VECameraActivity
import io.ixteto.ui.ve.editor.main.VEditorActivity
import io.ixteto.ui.ve.camera.main.lottieStartRecord
import io.ixteto.ui.ve.camera.main.lottieStopRecord
import app.upload3.state

/** Camera screen handler; [kind] selects the view, animation or dialog action to run. */
class CameraActionLambda2(
    val activity: VECameraActivity,
    val kind: Int
) : (Any?) -> Unit {

    /**
     * Kind 8 is the only kind that differs; kinds 7, 9 and any other kind dispatch
     * ActionStartIntroFrame.
     */
    fun handleAnimation(animator: Animator) {
        when (this.kind) {

            7 -> activity.viewModel.dispatch(ActionStartIntroFrame)
            8 -> {
                val binding = activity.binding as AbstractCameraRecordBinding
                com.bumptech.glide.ViewHelpers.invisible(binding.lottieStopRecord)
            }
            else -> activity.viewModel.dispatch(ActionStartIntroFrame)
        }
    }

    /**
     * Unlisted kinds such as 19, the cancel callback from kind 0's dialog, reach the else branch
     * and call startRecording.
     */
    fun handleDialogClick(di: DialogInterface) {
        when (this.kind) {

            // Kind 14 stops without checking isRecording, while kind 16 stops only when
            // isRecording is true.
            14 -> {
                activity.viewModel.stopRecording()
                activity.finish()
            }
            15 -> activity.viewModel.startRecording()
            16 -> {
                if (activity.viewModel.isRecording.value) {
                    activity.viewModel.stopRecording()
                }
                activity.finish()
            }
            17 -> {
                // startRecording runs only when isRecording is already true; otherwise the click
                // does nothing.
                if (activity.viewModel.isRecording.value) {
                    activity.viewModel.startRecording()
                }
            }
            18 -> {
                // Recording stops first, so the clip list is not growing while its last entry is
                // removed.
                activity.viewModel.stopRecording()
                val binding = activity.binding as AbstractCameraRecordBinding
                val animationView = binding.lottieStartRecord
                // runCatching catches any exception thrown in the block, for example a
                // ClassCastException if the state is not a List, and skips the steps after the
                // throwing line.
                runCatching {
                    // The count is read before ActionRemoveLastClip is dispatched, so it includes
                    // the clip being removed: [a] gives size 1 and the animation is replayed,
                    // while [a, b] skips it.
                    val isRecording = (activity.viewModel.pendingSources.state.value as List<*>).size == 1
                    if (isRecording) {
                        com.bumptech.glide.ViewHelpers.show(animationView)
                        // In Lottie, a speed of -1 plays the animation backward.
                        animationView.speed = -1f
                        animationView.f()
                    }
                    val progressView = binding.recordProgress
                    // removeLastOrNull leaves an empty segment list unchanged, and invalidate
                    // redraws the bar from the segments that remain.
                    progressView.segments.removeLastOrNull()
                    progressView.invalidate()
                    activity.viewModel.dispatch(ActionRemoveLastClip)
                }
            }
            else -> activity.viewModel.startRecording()
        }
    }

    fun handleViewClick(view: View) {
        // Kind 5 and any kind not listed reach the else branch, which calls
        // VECameraActivity.confirmExit.
        when (this.kind) {

            0 -> {

                val deleteLastVideoMsg = activity.getString(R.string.delete_last_clip)
                // The callbacks given with the delete and cancel labels are kinds 18 and 19.
                val dialogDeleteLast =
                    ConfirmDialogs.createDialog(
                        ConfirmDialogs,
                        activity,
                        deleteLastVideoMsg,
                        null,
                        NegativeButton,
                        NeutralButton,
                        R.string.delete,
                        R.string.cancel,
                        CameraActionLambda2(activity, 18),
                        CameraActionLambda2(activity, 19),
                        false,
                        false,
                        63780
                    )
                dialogDeleteLast.show()
            }
            1 -> {
                val viewModel = activity.viewModel
                val callback = CameraActionLambda2(activity, 13)
                // invokeOnCompletion runs kind 13 once the PrepareEditorSuspend job ends, whether
                // it completed, failed or was cancelled.
                ViewModelJobs.launch(viewModel, PrepareEditorSuspend(viewModel)).invokeOnCompletion(callback)
            }
            3 -> activity.viewModel.dispatch(VEActionClickAction)
            4 -> {

                val viewModel = activity.viewModel
                // The second argument negates isFrontCamera. It is read before
                // CameraFlipClickAction is dispatched, so a front camera (true) is logged as
                // false.
                EventTracker.track(
                    CameraAnalyticEvent(
                        (viewModel.profileRepository as ProfileStore).cachingProfileId,
                        !(viewModel.isFrontCamera.state.value as Boolean)
                    )
                )

                activity.viewModel.dispatch(CameraFlipClickAction)
            }

            else -> VECameraActivity.confirmExit(activity)
        }

    }

    override fun invoke(p1: Any?) {
        when (this.kind) {
            0 -> handleViewClick(p1 as View)
            1 -> handleViewClick(p1 as View)
            2 -> {

                val value = p1 as AppCompatImageButton

                val viewModel = activity.viewModel
                EventTracker.track(
                    CameraAnalyticEvent((viewModel.profileRepository as ProfileStore).cachingProfileId, 14)
                )
                val duration = activity.viewModel.duration
                // The view model's duration is passed to the picker, which is shown under its
                // class's simple name as the fragment tag.
                GalleryPickerFragment.newInstance(duration)
                    .show(activity.supportFragmentManager, GalleryPickerFragment::class.simpleName)
            }
            3 -> handleViewClick(p1 as View)
            4 -> handleViewClick(p1 as View)
            5 -> handleViewClick(p1 as View)
            // The zoom value arrives as any Number and is converted to Float.
            6 -> activity.viewModel.dispatch(ActionCameraZoom((p1 as Number).toFloat()))

            7 -> handleAnimation(p1 as Animator)
            8 -> handleAnimation(p1 as Animator)
            9 -> handleAnimation(p1 as Animator)
            10 -> {

                val animationView = p1 as LottieAnimationView
                VECameraActivity.updateRecordingAnimations(activity)

            }
            11 -> {

                val animationView = p1 as LottieAnimationView
                VECameraActivity.updateRecordingAnimations(activity)
            }
            12 -> {

                val intent = p1 as Intent

                // VideoRatioKey holds the last videoRatio entry, or null when that list is empty.
                intent.putExtras(bundleOf(
                    "VideoListKey" to activity.viewModel.pendingSources.state.value,
                    "SoundKey" to activity.viewModel.sound,
                    "VideoRatioKey" to activity.viewModel.videoRatio.value.lastOrNull()
                ))
            }
            13 -> {

                // The Throwable is null when the preparation job completed normally.
                val error = p1 as Throwable?
                val store = activity.videoMetadataStore
                val camera: AnalyticCamera = activity.viewModel.analyticCamera
                store.analyticCamera = camera
                // Kind 12 fills the intent's extras before the camera intent's data URI is copied
                // onto it.
                val multiAct = CameraActionLambda2(activity, 12)

                val it = Intent(activity, VEditorActivity::class.java)
                multiAct.invoke(it)
                it.data = activity.intent.data
                // With a negative request code, Android starts the editor without delivering a
                // result to onActivityResult.
                activity.startActivityForResult(it, -1, null)
            }
            14 -> handleDialogClick(p1 as DialogInterface)
            15 -> handleDialogClick(p1 as DialogInterface)
            16 -> handleDialogClick(p1 as DialogInterface)
            17 -> handleDialogClick(p1 as DialogInterface)
            18 -> handleDialogClick(p1 as DialogInterface)
            else -> handleDialogClick(p1 as DialogInterface)
        }
    }
}
