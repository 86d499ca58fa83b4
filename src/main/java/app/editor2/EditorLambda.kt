/*
 * Routes one-argument callbacks from the trimming dialog to view model events, with index choosing
 * the action. Indexes 0 and 1 send a ratio change or a seek fraction. Indexes 2, 3 and 5 expect an
 * image button and go through onButtonClick. Indexes 4 and 6, and every index not listed, expect a
 * View and go through onViewClick. Each helper tests the index again to pick its branch.
 */
package app.editor2

import app.viewmodel.send

import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import app.editor.events.ChangeRatio
import app.editor.events.ResetZoomEvent
import app.editor.events.ScaleEndEvent
import app.editor.events.SeekFractionEvent
import app.editor.events.ShowMessage
import app.editor.events.ToggleFullscreenEvent
import app.editor.action.ApplyEditAction
import gallery.picker.GalleryPickerFragment
import io.ixteto.data.model.VideoRatio
import io.ixteto.th.R
import kotlin.jvm.internal.Lambda

class EditorLambda(
    private val editor: TrimmingDialog,
    private val index: Int,
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (index) {
            0 -> {
                editor.viewModel.send(ChangeRatio(p1 as VideoRatio))
            }

            1 -> {
                // Any Number is accepted and converted to Float, so Int or Double fractions both
                // work.
                editor.viewModel.send(SeekFractionEvent((p1 as Number).toFloat()))
            }

            2 -> onButtonClick(p1 as AppCompatImageButton)
            3 -> onButtonClick(p1 as AppCompatImageButton)
            4 -> onViewClick(p1 as View)
            5 -> onButtonClick(p1 as AppCompatImageButton)
            6 -> onViewClick(p1 as View)
            else -> onViewClick(p1 as View)
        }
    }

    /**
     * Only indexes 2, 3 and 5 reach here; index 5 falls into the else branch, which opens the
     * gallery picker.
     */
    private fun onButtonClick(button: AppCompatImageButton) {
        when (index) {
            2 -> {
                editor.setupViews()
            }

            // Bundles the current timeline, ratio, effects and mute state into one action for the
            // activity view model, then calls setupViews as index 2 does.
            3 -> {
                val vm = editor.viewModel
                editor.activityViewModel.send(
                    ApplyEditAction(
                        timeline = vm.videoInfos(),
                        ratio = vm.ratio,
                        effects = vm.typedEffects,
                        muteOriginal = vm.muteFlow.value,
                        isEdited = if (vm.videoInfos() == vm.config?.videoInfo &&
                            vm.ratio == vm.config?.ratio &&
                            vm.typedEffects == vm.config?.typedEffects &&
                            vm.muteFlow.value == vm.config?.isMuteOriginal
                        ) {
                            // isEdited is false only when all four values equal those in config;
                            // with a null config each comparison is against null, so it is true
                            // unless all four values are null.
                            false
                        } else {
                            true
                        },
                    ),
                )
                editor.setupViews()
            }

            else -> {
                // The room left is 60000 ms minus maxDuration, and the picker opens only when more
                // than 1000 ms remain. For example, a maxDuration of 45000 passes 15000 ms to the
                // picker, while 59500 leaves 500 ms and shows the over-60s message.
                if (60000L - editor.viewModel.maxDuration() > 1000L) {
                    GalleryPickerFragment
                        .newInstance(60000L - editor.viewModel.maxDuration())
                        .show(editor.requireActivity().supportFragmentManager, GalleryPickerFragment::class.simpleName)
                } else {
                    editor.viewModel.sendMessage(ShowMessage(R.string.video_over_60s))
                }
            }
        }
    }

    /**
     * Indexes 4 and 6, and any index not matched in invoke, arrive here; every index other than 4
     * and 6 toggles fullscreen.
     */
    private fun onViewClick(view: View) {
        when (index) {
            4 -> {
                // ScaleEndEvent is skipped while a scale gesture is still in progress.
                if (!editor.scaleDragDetector.isScaling) {
                    editor.viewModel.send(ScaleEndEvent)
                }
            }

            6 -> {
                com.bumptech.glide.ViewHelpers.performHapticFeedback(view, 1)
                editor.viewModel.send(ResetZoomEvent)
            }

            else -> {
                com.bumptech.glide.ViewHelpers.performHapticFeedback(view, 1)
                editor.viewModel.send(ToggleFullscreenEvent)
            }
        }
    }
}
