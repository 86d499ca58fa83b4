package selection.dialog

import android.content.DialogInterface

import androidx.appcompat.app.AppCompatDialog

import ui.viewparam.ViewParam

import listener.CancelListener

/**
 * 选择弹窗所需的参数数据类.
 */
data class Param(
    var items: List<SelectionItem>,
    var stringItmes: List<Any?>,
    var cancelTextRes: Int,
    var cancelTextColorRes: Int?,
    var cancelListener: CancelListener?,
    var dialog: DialogInterface?,
    var cancelVisible: Boolean,
    var canScroll: Boolean
) :
    ViewParam
{
    // Keeps the dialog so the view can wire item clicks and the cancel button to it.
    override fun configure(dialog: AppCompatDialog) {
        this.dialog = dialog
    }
}

/** The selection dialog's parameters under the name the action runner reads them by. */
typealias SelectionDialogParam = Param
