package sound

import android.widget.SeekBar
import editor.action.ChangeCustomMusicVolume
import editor.action.ChangeOriginalMusicVolume
import sound.control.SoundControlFragment
import ui.ve.texteditor.TextEditorDialog

/**
 * A seek bar's change listener whose work is chosen by [kind]; [target] is the screen it serves.
 * Kind 0 and 1: the sound volume sheet's video and music sliders, whose position (0 to 100) the user
 * moves becomes the editor's original or music volume (0 to 1).
 * Kind 2: the text editor's size bar, whose position becomes the font size.
 */
class SeekBarListener(private val target: Any, private val kind: Int) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        when (kind) {
            0 -> if (fromUser) {
                (target as SoundControlFragment).viewModel.sendIntent(ChangeOriginalMusicVolume(progress / 100F))
            }
            1 -> if (fromUser) {
                (target as SoundControlFragment).viewModel.sendIntent(ChangeCustomMusicVolume(progress / 100F))
            }
            2 -> {
                val dialog = target as TextEditorDialog
                dialog.currentFontSize = progress
                dialog.isSizeAdjusting = true
                dialog.updateTextHeight(progress)
            }
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {}

    override fun onStopTrackingTouch(seekBar: SeekBar?) {}
}
