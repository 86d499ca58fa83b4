/*
 * Dismisses the dialog on a button tap, then parses the edit text as an Int for onConfirm. Blank,
 * non-numeric (e.g. "12a") or out-of-range input gives 0.
 */
package app.ui.dialog

import android.content.DialogInterface
import androidx.appcompat.widget.AppCompatEditText

class EditTextConfirmListener(
    private val onConfirm: (Int) -> Unit,
    private val editText: AppCompatEditText
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        val value = try {
            editText.text.toString().toInt()
        } catch (e: Exception) { 0 }
        onConfirm(value)
    }
}
