package dialog

import android.content.DialogInterface

/** A dialog button's listener that is handed the dialog the button closes. */
fun interface BeanQualifier : DialogInterface.OnClickListener {
    fun onDialogDismissed(dialog: DialogInterface)

    override fun onClick(dialog: DialogInterface, which: Int) = onDialogDismissed(dialog)
}
