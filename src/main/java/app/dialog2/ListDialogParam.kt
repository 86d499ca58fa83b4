/*
 * Carries the rows, cancel-button settings and scroll flag a list dialog is built from, plus the
 * dialog itself once configure fills it in.
 */
package app.dialog2

import androidx.appcompat.app.AppCompatDialog
import android.content.DialogInterface
import listeners.CancelListener
import ui.viewparam.ViewParam

data class ListDialogParam(
    var items: List<SelectionItem>,
    var cancelTextRes: Int,
    var cancelTextColorRes: Int? = null,
    var cancelListener: CancelListener? = null,
    var dialog: DialogInterface? = null,
    var cancelVisible: Boolean,
    var canScroll: Boolean
) : ViewParam {
    /**
     * Must run before a view binds this param, or no row-selection handler gets a dialog to
     * dismiss.
     */
    override fun configure(dialog: AppCompatDialog) {
        this.dialog = dialog
    }

    override fun toString(): String =
        "Param(items=$items, cancelTextRes=$cancelTextRes, cancelTextColorRes=$cancelTextColorRes, " +
            "cancelListener=$cancelListener, dialog=$dialog, cancelVisible=$cancelVisible, canScroll=$canScroll)"
}
