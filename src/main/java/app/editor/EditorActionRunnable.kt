package app.editor

import app.binding.BaseVideoEditorBinding
import com.bumptech.glide.f_2
import editor.action.PausePlayer
import editor.action.PlayPlayer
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
        // Kind 0 hides and kind 1 shows the toolbar and back button together.
        val i = kind

        if (i == 0) {
            val flag = VEditorActivity.DEFAULT_FLAG
            activity.hideView(binding.toolbarBinding.root)
            activity.hideView(binding.btnBack)
        } else if (i == 1) {
            val flag = VEditorActivity.DEFAULT_FLAG
            activity.showView(binding.toolbarBinding.root)
            activity.showView(binding.btnBack)
        } else {
            f_2.L(binding.ivCoverSurface)
            // When isActive is true playback is paused, otherwise it is started, so each run flips
            // between the two.
            if (activity.isActive) {
                activity.playerViewModel.dispatch(PausePlayer)
            } else {
                activity.playerViewModel.dispatch(PlayPlayer)
            }
        }
    }
}
