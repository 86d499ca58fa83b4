package app.dialog.callback

import android.content.DialogInterface

/** Runs when a dialog button is pressed, with the dialog. */
fun interface DialogButtonClickListener {
    fun onButtonClick(dialog: DialogInterface)
}
