package app.signup.state

import android.content.DialogInterface

class DialogActionHandler(
    private val kind: Int,
) : (Any?) -> Unit {

    /**
     * CANCEL cancels the dialog. IGNORE and any other kind do nothing.
     */
    override fun invoke(p1: Any?) = when (kind) {
        0 -> (p1 as DialogInterface).cancel()
        else -> {}
    }

    companion object {
        val CANCEL = DialogActionHandler(0)
        val IGNORE = DialogActionHandler(1)

        /** A dialog's other button: it closes the dialog and the screen goes on. */
        val DEFAULT = CANCEL
    }
}
