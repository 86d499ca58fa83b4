/*
 * Maps an integer code to one editor action and returns that action's result, so one class serves
 * as several no-argument callbacks for VEditorActivity.
 */
package app.editor

import app.viewmodel.send
import android.graphics.drawable.TransitionDrawable
import android.view.View
import editor.action.ApplyFilter
import editor.action.ApplyMultipleEffects as ApplyList
import io.ixteto.th.R
import io.ixteto.ui.ve.editor.main.VEditorActivity
import io.ixteto.ui.ve.editor.main.model.ScreenShotType
import ui.effect.ApplyPreviewEffect
import ui.effect.ClearPreviewEffect
import util.ResourceUtils

internal class EditorActionLambda(private val activity: VEditorActivity, private val switch: Int) : () -> Any? {

    override fun invoke(): Any? {
        // Codes 0 and 6 return new callback objects, code 5 returns a drawable, and code 7 and
        // above return a pixel size. Codes 1 to 4 act and return Unit.
        return when (switch) {
            0 -> EditorBackCallback(activity)
            1 -> {
                activity.dispatchScreenShot(ScreenShotType.DEFAULT)
                Unit
            }
            2 -> {
                activity.viewModel3.send(ApplyFilter.INSTANCE)
                Unit
            }
            3 -> {
                with(activity) {
                    timelineController.send(ClearPreviewEffect.INSTANCE)
                    dispatchScreenShot(ScreenShotType.DEFAULT)
                }
                Unit
            }
            4 -> {
                with(activity) {
                    timelineController.send(ApplyPreviewEffect.INSTANCE)
                    // This is sent after ApplyPreviewEffect. It carries a new mutable list copied
                    // from the current effectItems value, not the value itself.
                    viewModel3.send(ApplyList(timelineController.effectItems.value.toMutableList()))
                }
                Unit
            }
            5 -> {
                // This throws ClassCastException if the background view's drawable is not a
                // TransitionDrawable.
                activity.findViewById<View>(R.id.background).background as TransitionDrawable
            }
            6 -> EditorOverlayCallback(activity)
            7 -> {
                ResourceUtils.getDimensionPixel(R.dimen.dp50, activity)
            }
            else -> {
                ResourceUtils.getDimensionPixel(R.dimen.dp42, activity)
            }
        }
    }
}
