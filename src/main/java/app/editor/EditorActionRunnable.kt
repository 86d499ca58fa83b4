/*
 * Performs one editor UI step, picked by kind, each time it is run. Kind 0 hides the player
 * controls and close button through the activity, kind 1 shows them, and every other value goes to
 * the cover-surface branch that also starts or stops playback.
 */
package app.editor

import app.binding.BaseVideoEditorBinding
import com.bumptech.glide.ViewHelpers
import editor.action.PausePlayer
import editor.action.PlayPlayer
import app.viewmodel.dispatch
import io.ixteto.ui.ve.editor.main.VEditorActivity

class EditorActionRunnable(
    private val activity: VEditorActivity,
    private val binding: BaseVideoEditorBinding,
    private val kind: Int
) : Runnable {

    // Kind 2: shows the cover surface and toggles playback
    constructor(binding: BaseVideoEditorBinding, activity: VEditorActivity) : this(activity, binding, 2)

    override
    fun run() {
        val i = kind

        if (i == 0) {
            val flag = VEditorActivity.DEFAULT_FLAG
            activity.hideView(binding.playerControls.root)
            activity.hideView(binding.closeButton)
        } else if (i == 1) {
            val flag = VEditorActivity.DEFAULT_FLAG
            activity.showView(binding.playerControls.root)
            activity.showView(binding.closeButton)
        } else {
            ViewHelpers.invisible(binding.ivCoverSurface)
            // isActive is read when run() executes, not when the runnable is built. True
            // dispatches PausePlayer and false dispatches PlayPlayer.
            if (activity.isActive) {
                activity.viewModel.dispatch(PausePlayer.INSTANCE)
            } else {
                activity.viewModel.dispatch(PlayPlayer.INSTANCE)
            }
        }
    }
}
