package listener

import android.content.DialogInterface

/** Runs when a list dialog's cancel button is pressed, with the dialog. */
fun interface CancelListener {
    fun onCancel(dialog: DialogInterface)
}
