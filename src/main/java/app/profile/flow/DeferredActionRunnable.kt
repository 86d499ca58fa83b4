package app.profile.flow

import ui.ve.texteditor.TextEditorDialog

/**
 * R8's merged runnables posted to run after pending layout, the work chosen by [kind] over the
 * captured [target] and [host]. Kind 9: the text editor's edit button, posted on the text field,
 * starts typing (focus and keyboard). The other kinds' callers lie in other parts.
 */
class DeferredActionRunnable(private val kind: Int, private val target: Any?, private val host: Any?) : Runnable {

    override fun run() {
        when (kind) {
            9 -> (host as TextEditorDialog).updateEditing(hasEditing = true, requestFocus = true)
        }
    }
}
