package itemclick

import android.content.DialogInterface
import selection.SelectionItem
import selection.dialog.Param
import selection.dialog.SelectionDialogView

/** A picked row of a selection dialog ([kind] 1): closes [dialog] and runs the row's listener. */
class SelectionDialogItemClickAction(
    private val view: SelectionDialogView,
    private val dialog: DialogInterface,
    private val kind: Int,
) : (SelectionItem) -> Unit {
    override fun invoke(item: SelectionItem) {
        dialog.dismiss()
        (view.viewParam as Param?)?.items?.firstOrNull { it.id == item.id }?.listener?.invoke()
    }
}
