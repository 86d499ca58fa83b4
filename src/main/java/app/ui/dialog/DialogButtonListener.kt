/*
 * Handles a tap on a dialog button: when dismissOnClick is set it dismisses the dialog before
 * invoking the optional callback with it, so the callback runs on an already dismissed dialog. A
 * null callback makes the tap only dismiss.
 */
package app.ui.dialog

import android.content.DialogInterface
import app.dialog.callback.DialogButtonClickListener

class DialogButtonListener(
    private val dismissOnClick: Boolean,
    private val callback: ((DialogInterface) -> Unit)?,
    private val type: Int
) : DialogButtonClickListener {

    override fun onButtonClick(dialog: DialogInterface) {
        when (type) {
            0 -> {
                if (dismissOnClick) dialog.dismiss()
                callback?.invoke(dialog)
            }
            1 -> {
                if (dismissOnClick) dialog.dismiss()
                callback?.invoke(dialog)
            }
            else -> {
                if (dismissOnClick) dialog.dismiss()
                callback?.invoke(dialog)
            }
        }
    }
}
