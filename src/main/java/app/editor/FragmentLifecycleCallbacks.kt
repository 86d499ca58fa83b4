package app.editor

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import editor.action.PausePlayer
import editor.action.PlayPlayer
import app.viewmodel.sendAction
import io.ixteto.ui.ve.editor.main.VEditorActivity

/**
 * Pauses the editor's preview while one of its panels (sound, text, stickers) is open over it,
 * and plays it again when the panel closes if it was playing before ([VEditorActivity.isActive]).
 */
class FragmentLifecycleCallbacks(private val activity: VEditorActivity) : FragmentManager.FragmentLifecycleCallbacks() {

    override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
        if (activity.viewModel.isPlaying()) {
            activity.isActive = true
            activity.viewModel.sendAction(PausePlayer.INSTANCE)
        }
    }

    override fun onFragmentStopped(fm: FragmentManager, f: Fragment) {
        if (activity.isActive) {
            activity.isActive = false
            activity.viewModel.sendAction(PlayPlayer.INSTANCE)
        }
    }
}
