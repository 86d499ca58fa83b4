package sound

import android.widget.SeekBar
import ui.ve.texteditor.TextEditorDialog

/**
 * A seek bar's change listener whose work is chosen by [kind]; [target] is the screen it serves.
 * Kind 2: the text editor's size bar, whose position becomes the font size.
 */
class SeekBarListener(private val target: Any, private val kind: Int) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        when (kind) {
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
