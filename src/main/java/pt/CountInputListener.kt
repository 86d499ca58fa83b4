package pt

import android.content.DialogInterface
import android.widget.EditText

/** A count dialog's confirm button: the typed number (0 when it is none) goes to [onConfirm]. */
class CountInputListener(private val onConfirm: (Any?) -> Any, private val input: EditText) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        onConfirm(input.text.toString().toIntOrNull() ?: 0)
    }
}
