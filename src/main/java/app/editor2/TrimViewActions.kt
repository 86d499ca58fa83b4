/*
 * Groups the trimming screen's button actions and size lookups behind one function selected by
 * kind. Kinds 0 to 4 run an action and return Unit: cut, guarded delete, hide the ratio panel,
 * hide the speed panel, and toggle sound. Every other kind, including negatives, returns a pixel
 * size from a dimension resource.
 */
package app.editor2

import androidx.constraintlayout.widget.ConstraintLayout
import editor.action.AnalyticCutSegment
import editor.action.AnalyticDeleteSegment
import app.util2.dimenToPixels
import io.ixteto.th.R
import app.viewmodel.send
import app.editor.events.DeleteSegment
import app.editor.events.SwitchSoundState
import app.editor.events.TrimSegment
import io.ixteto.ui.ve.editor.trim.model.VEditorTrimmingEffect
import io.ixteto.ui.ve.editor.trim.transition.TrimmingTransitionActionHelper

internal class TrimViewActions(private val fragment: TrimmingDialog, private val kind: Int) : kotlin.jvm.functions.Function0<Any> {
    /**
     * Kind 5 maps to dp192 and kind 6 to dp88. Any other kind maps to the bottom view height.
     * requireContext throws if the dialog is not attached.
     */
    private fun dimension(): Int {
        val context = fragment.requireContext()
        val number = when (kind) {
            5 -> dimenToPixels(R.dimen.dp192, context)
            6 -> dimenToPixels(R.dimen.dp88, context)
            else -> dimenToPixels(R.dimen.ve_bottom_view_height, context)
        }
        return number
    }

    // kinds 0..4 run a UI action, the others return a height in pixels
    override fun invoke(): Any {
        when (kind) {
            0, 1, 2, 3, 4 -> {
                runAction()
                return Unit
            }
            else -> {
                return dimension()
            }
        }
    }

    private fun runAction() {
        when (kind) {
            0 -> {
                // The analytics event goes to the activity view model before the trim event goes
                // to the editor view model.
                fragment.activityViewModel.send(AnalyticCutSegment.INSTANCE)
                fragment.viewModel.send(TrimSegment.INSTANCE)
            }
            1 -> {
                val viewModel = fragment.viewModel
                // Takes the first video whose id matches the selected id, or null if none matches.
                val selectedVideo = viewModel.getVideos().find {
                    it.id == viewModel.getSelectedId()
                }
                // the remaining video has to stay at least 3 seconds long
                if (selectedVideo == null || viewModel.totalTime() - selectedVideo.durationMs < 3000L) {
                    // Also shown when no video matches selectedId. Example: 10000 ms in all
                    // minus the selected 8000 ms leaves 2000, which is under 3000.
                    fragment.viewModel.sendEffect(VEditorTrimmingEffect.ShowMessage(R.string.video_lessthan_3s))
                } else {
                    // The delete is sent only once at least 3000 ms of video would remain.
                    fragment.activityViewModel.send(AnalyticDeleteSegment.INSTANCE)
                    fragment.viewModel.send(DeleteSegment.INSTANCE)
                }
            }
            2 -> {
                val view = fragment.binding.ratioView
                // The cast throws if the root is not a ConstraintLayout.
                val layout = fragment.binding.root as ConstraintLayout
                with(TrimmingTransitionActionHelper) {
                    view.hideActionView(fragment, layout, R.id.ratioView)
                }
            }
            3 -> {
                val view = fragment.binding.speedView
                val layout = fragment.binding.root as ConstraintLayout
                with(TrimmingTransitionActionHelper) {
                    view.hideActionView(fragment, layout, R.id.speedView)
                }
            }
            else -> {
                // Reached only by kind 4, because invoke routes no other kind here.
                fragment.viewModel.send(SwitchSoundState.INSTANCE)
            }
        }
    }
}
