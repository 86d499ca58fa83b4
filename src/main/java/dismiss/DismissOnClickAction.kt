package dismiss

import android.content.DialogInterface
import android.view.View
import listener.CancelListener

/** The cancel button of a selection dialog ([kind] 20): closes [dialog] and tells [listener]. */
class DismissOnClickAction(private val kind: Int, private val listener: CancelListener, private val dialog: DialogInterface) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismiss()
        listener.onCancel(dialog)
    }
}
