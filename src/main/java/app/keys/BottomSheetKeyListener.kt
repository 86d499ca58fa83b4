package app.keys

import android.content.DialogInterface
import android.view.KeyEvent
import app.editor.dialog.BaseBottomSheetFragment

/**
 * The key listener of a bottom sheet's dialog; [kind] 1: the editor's sheets, whose back key (on
 * release) goes to the sheet's handleBackPressed. Other keys pass on.
 */
class BottomSheetKeyListener(private val fragment: BaseBottomSheetFragment<*>, private val kind: Int) :
    DialogInterface.OnKeyListener {

    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode != KeyEvent.KEYCODE_BACK) return false
        return if (event.action == KeyEvent.ACTION_UP) fragment.handleBackPressed() else true
    }
}
