/*
 * Bundles several camera-screen callbacks into one no-argument function object, and the action
 * code given at construction picks its behaviour. Codes 0 and 6 and any code outside 0 to 6 return
 * a value: the activity's back-press callback, a duration adapter over the view model's durations,
 * or whether the device reports a camera flash. Codes 1 to 5 run a side effect through action()
 * and return Unit.
 */
package app.camera

import app.viewmodel.dispatch

import android.content.pm.PackageManager
import io.ixteto.ui.ve.camera.main.VECameraActivity
import app.binding.AbstractCameraRecordBinding
import app.dispatch.MusicBottomSheetFragment
import ar.ArBottomSheetFragment
import app.editor.action2.PrimaryCameraAction
import app.editor.action2.SecondaryCameraAction
import app.analytics2.AnalyticsEvent
import app.camera.duration.DurationAdapter
import q9.CoroutineLauncher
import app.prefs2.AuthLocalRepoImpl
import kotlinx.coroutines.CoroutineScope
import io.ixteto.ui.ve.camera.main.durationGroupView

class CameraActionLambda(
    private val activity: VECameraActivity,
    private val action: Int
) : () -> Any {
    override fun invoke(): Any {
        when(action) {
            0 -> return activity.backPressedCallback
            1,
            2,
            3,
            4,
            5 -> action()
            6 -> return DurationAdapter(
                activity,
                activity.viewModel.durations
            )
            else -> return try {
                activity.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)
            } catch (t: Throwable) {
                false
            }
        }
        // Only the 1 to 5 branch reaches here, because every other branch returns, so callers get
        // Unit for those codes.
        return Unit
    }

    private fun action() {
        val viewModel = activity.viewModel
        when(action) {
            1 -> {
                viewModel.pauseCamera()
                CoroutineLauncher.launch(viewModel, ReleaseSdkSuspend(viewModel, null) as suspend CoroutineScope.() -> Unit)
                // A null SDK manager or effect player skips this playback pause without failing.
                viewModel.fenriroSdkManager?.effectPlayer?.playbackPause()

                lz.f0_2.trackEvent(
                    AnalyticsEvent(
                        (viewModel.authLocalRepo as AuthLocalRepoImpl).cachingProfileId,
                        "camera_main",
                        23
                    )
                )

                // With no recorded segments the music sheet gets the selected duration; once
                // segments exist it gets currentDuration() instead.
                MusicBottomSheetFragment.newInstance(
                    if (viewModel.recordedSegments.value.isEmpty())
                        viewModel.selectedDuration.value
                    else viewModel.currentDuration()
                ).show(
                    activity.supportFragmentManager,
                    MusicBottomSheetFragment::class.simpleName
                )
            }

            2 -> {
                lz.f0_2.trackEvent(
                    AnalyticsEvent(
                        (viewModel.authLocalRepo as AuthLocalRepoImpl).cachingProfileId,
                        4
                    )
                )
            }

            3 -> viewModel.dispatch(PrimaryCameraAction)

            4 -> viewModel.dispatch(SecondaryCameraAction)

            else -> {
                // Reached only for code 5, since invoke() calls action() only for 1 to 5; the
                // duration group is hidden and the controls set fully transparent before the AR
                // sheet opens with the selected effect's name, which may be null.
                activity.animateControlsIn()
                com.bumptech.glide.ViewHelpers.invisible((activity.binding as AbstractCameraRecordBinding).durationGroupView)
                activity.setControlsAlpha(0f)

                ArBottomSheetFragment.newInstance(
                    viewModel.selectedEffect.value?.name
                ).show(
                    activity.supportFragmentManager,
                    ArBottomSheetFragment::class.simpleName
                )
            }
        }
    }
}
