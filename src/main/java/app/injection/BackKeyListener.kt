/*
 * Listens for key events on the preview's views and acts only when the back key is released. It
 * casts the held DialogFragment according to kind: kind 0 closes a PhotoFragment preview, kind 1
 * hides a BaseDialogFragment, and any other kind dismisses a BaseBindingDialogFragment.
 */
package app.injection

import android.view.KeyEvent
import android.view.View

import androidx.fragment.app.DialogFragment

import app.editor.dialog.BaseBindingDialogFragment
import app.editor.dialog.BaseDialogFragment

/**
 * Handles a released back key for the given fragment; [kind] selects the fragment type.
 */
class BackKeyListener(
    val fragment: DialogFragment,
    val kind: Int,
) : View.OnKeyListener {

    override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
        return when (kind) {
            0 -> {
                // If kind and the actual fragment type do not match, this cast throws
                // ClassCastException.
                val f = fragment as PhotoFragment
                // Returning true only on ACTION_UP leaves the ACTION_DOWN of the same press
                // reported as unhandled. The close action therefore fires once per press, on
                // release.
                val handled = event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK
                if (handled) {
                    f.closePreview()
                }
                handled
            }
            1 -> {
                val f = fragment as BaseDialogFragment<*>
                val handled = event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK
                if (handled) {
                    f.hideDialog()
                }
                handled
            }
            else -> {
                val f = fragment as BaseBindingDialogFragment<*>
                val handled = event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK
                if (handled) {
                    f.dismiss()
                }
                handled
            }
        }
    }
}
