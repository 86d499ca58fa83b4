/*
 * Moves the editor's motion layout between panels when run. Kind 0 opens the filter panel, kind 1
 * returns to the start state, and any other value opens the effect panel. Each opening branch sets
 * the header title and picks a transition before running it to its end.
 */
package app.editor

import app.binding.BaseVideoEditorBinding
import com.bumptech.glide.ViewHelpers
import io.ixteto.th.R
import io.ixteto.ui.ve.editor.action.VEditorHeaderActionView
import io.ixteto.ui.ve.editor.main.VEditorActivity

class EditorTransitionRunnable(
    val binding: BaseVideoEditorBinding,
    val kind: Int
) : Runnable {

    override
    fun run() {
        val i = kind

        if (i == 0) {
            val flag = VEditorActivity.DEFAULT_FLAG
            ViewHelpers.invisible(binding.surfaceView)
            binding.editorActionView.setTitle(VEditorHeaderActionView.ActionTitle.FILTER)
            binding.motionLayout.apply {
                // setTransition must come before transitionToEnd. Otherwise the layout animates
                // along whichever transition was set last.
                setTransition(R.id.filterTransition)
                transitionToEnd()
            }
        } else if (i == 1) {
            val flag = VEditorActivity.DEFAULT_FLAG
            ViewHelpers.invisible(binding.strokeSurface)
            ViewHelpers.invisible(binding.surfaceView)
            // No transition is set here, so transitionToStart reverses whichever transition was
            // applied last, filter or effect.
            binding.motionLayout.transitionToStart()
        } else {
            val flag = VEditorActivity.DEFAULT_FLAG
            ViewHelpers.invisible(binding.surfaceView)
            binding.editorActionView.setTitle(VEditorHeaderActionView.ActionTitle.EFFECT)
            binding.motionLayout.apply {
                setTransition(R.id.effectTransition)
                transitionToEnd()
            }
        }
    }
}
