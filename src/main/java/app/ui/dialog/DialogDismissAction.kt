/*
 * Dismisses the wrapped AlertDialog when invoked, ignoring its argument, so it can serve as a
 * click handler.
 */
package app.ui.dialog

import androidx.appcompat.app.AlertDialog

class DialogDismissAction(
    private val dialog: AlertDialog,
    private val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(ignored: Any?) {
        when (kind) {
            0 -> dialog.dismiss()
            else -> dialog.dismiss()
        }
    }
}
