/*
 * Routes click and dialog callbacks from the editor screen to actions chosen by an integer code.
 * The Any? entry handles codes 0 to 11 and casts its argument as each code needs. It hands any
 * other code to the DialogInterface overload, which closes the editor for code 12 and only records
 * an event otherwise. Tool codes 0 to 5 share one pattern: they run only when
 * VEditorActivity.handleShowEmpty returns false, record a tracking event, then open a dialog or
 * request a screenshot of a given type.
 */
package app.editor

import app.viewmodel.send
import android.content.DialogInterface
import android.view.View
import com.bumptech.glide.ViewHelpers
import editor.action.ClearAllSetting
import editor.action.PreviewSingleFilter as SelectFilter
import editor.action.SwitchPlayerState
import app.filter.FilterData
import io.ixteto.ui.ve.editor.main.VEditorActivity
import io.ixteto.ui.ve.editor.main.model.ScreenShotType
import lz.f0_2
import app.feed4.StickerSearchSheet as NewFeatureDialog
import sound.control.SoundControlFragment
import ui.ve.texteditor.TextEditorDialog
import ui.effect.ClearEffectSetting
import ui.effect.RedoEffect
import ui.effect.UndoEffect
import tracking.TrackEventTask

internal class EditorClickHandler(private val activity: VEditorActivity, private val switch: Int) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (switch) {
            0 -> {
                if (!VEditorActivity.handleShowEmpty(activity)) {
                    f0_2.trackEvent(
                        TrackEventTask(
                            activity.viewModel3.getCachingProfileId(),
                            "camera_edit",
                            23
                        )
                    )
                    // The fragment is shown under its simple class name as tag.
                    // EditorFlowCollector looks it up by that same tag to refresh it after a sound
                    // is chosen.
                    SoundControlFragment().show(activity.supportFragmentManager, SoundControlFragment::class.simpleName)
                }
            }
            1 -> {
                if (!VEditorActivity.handleShowEmpty(activity)) {
                    f0_2.trackEvent(TrackEventTask(activity.viewModel3.profileId(), 9))
                    activity.dispatchScreenShot(ScreenShotType.EFFECT)
                }
            }
            2 -> {
                if (!VEditorActivity.handleShowEmpty(activity)) {
                    f0_2.trackEvent(TrackEventTask(activity.viewModel3.profileId(), 11))
                    NewFeatureDialog().show(activity.supportFragmentManager, NewFeatureDialog::class.simpleName)
                }
            }
            3 -> {
                if (!VEditorActivity.handleShowEmpty(activity)) {
                    f0_2.trackEvent(TrackEventTask(activity.viewModel3.profileId(), 10))
                    activity.dispatchScreenShot(ScreenShotType.FILTER)
                }
            }
            4 -> {
                if (!VEditorActivity.handleShowEmpty(activity)) {
                    f0_2.trackEvent(TrackEventTask(activity.viewModel3.profileId(), 12))
                    TextEditorDialog().show(activity.supportFragmentManager, TextEditorDialog::class.simpleName)
                }
            }
            5 -> {
                if (!VEditorActivity.handleShowEmpty(activity)) {
                    f0_2.trackEvent(TrackEventTask(activity.viewModel3.profileId(), 6))
                    activity.dispatchScreenShot(ScreenShotType.TRIMMING)
                }
            }
            6 -> {
                activity.backPressCallback.handleOnBackPressed()
            }
            7 -> {
                activity.exportWithElements()
            }
            8 -> {
                // This acts only while the editor actions are visible. When playback is running,
                // isActive is set to true before the toggle is sent.
                if (activity.isEditorActionVisible()) {
                    if (activity.viewModel3.isPlaying()) {
                        activity.isActive = true
                    }
                    activity.viewModel3.send(SwitchPlayerState.INSTANCE)
                }
            }
            9 -> {
                // Code 9 expects a FilterData argument, and any other type fails the cast.
                val filter = p1 as FilterData
                activity.viewModel3.send(SelectFilter(filter.id, filter.lutFilePath))
            }
            10 -> {
                // Codes 10 and 11 expect the clicked View, which gets haptic feedback before redo
                // or undo is sent to the timeline.
                ViewHelpers.performHapticFeedback(p1 as View, 1)
                activity.timelineController.send(RedoEffect.INSTANCE)
            }
            11 -> {
                ViewHelpers.performHapticFeedback(p1 as View, 1)
                activity.timelineController.send(UndoEffect.INSTANCE)
            }
            else -> {
                // Codes 12 and above must receive a DialogInterface here, or the cast fails before
                // the overload runs.
                invoke(p1 as DialogInterface)
            }
        }
    }

    operator fun invoke(di: DialogInterface) {
        when (switch) {
            12 -> {
                with(activity) {
                    // Both the view model and the timeline settings are cleared, and the event is
                    // recorded, before finish() closes the activity.
                    viewModel3.send(ClearAllSetting.INSTANCE)
                    timelineController.send(ClearEffectSetting.INSTANCE)
                    f0_2.trackEvent(TrackEventTask(viewModel3.profileId(), 8))
                    finish()
                }
            }
            else -> {
                // Any code other than 12 that reaches this overload only records a tracking event
                // and leaves the editor open.
                f0_2.trackEvent(TrackEventTask(activity.viewModel3.profileId(), 7))
            }
        }
    }
}
