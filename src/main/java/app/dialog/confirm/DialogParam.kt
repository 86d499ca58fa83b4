/*
 * Holds the data ConfirmDialogView binds: a title, a description, the row orientation and up to
 * three button slots. Each slot has a variant, an optional label resource and an optional
 * DialogAction. Only the first variant is required; the other two default to null, which
 * ConfirmDialogView treats as absent. configure stores the hosting dialog in dialog.
 */
package app.dialog.confirm

import android.content.DialogInterface
import android.widget.LinearLayout
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatDialog
import app.dialog.ButtonVariant
import ts.DialogAction
import ui.viewparam.ViewParam

data class DialogParam(
    var title: String? = null,
    var description: CharSequence? = null,

    //buttons
    @StringRes var firstButtonTextResId: Int? = null,
    @StringRes var secondButtonTextResId: Int? = null,
    @StringRes var thirdButtonTextResId: Int? = null,
    @LinearLayout.OrientationMode var orientation: Int = LinearLayout.VERTICAL,
    var firstButtonType: ButtonVariant,
    var secondButtonType: ButtonVariant? = null,
    var thirdButtonType: ButtonVariant? = null,

    //listener
    var firstButtonClickListener: DialogAction? = null,
    var secondButtonClickListener: DialogAction? = null,
    var thirdButtonClickListener: DialogAction? = null,

    var dialog: DialogInterface? = null
)
: ViewParam
{
    // dialog is a constructor property, so it counts in equals and hashCode. After this call, the
    // param no longer equals an otherwise identical copy that was not configured.
    override fun configure(dialog: AppCompatDialog) {
        this.dialog = dialog
    }

    override fun toString() = "Param(title=$title, description=$description, " +
            "firstButtonTextResId=$firstButtonTextResId, secondButtonTextResId=$secondButtonTextResId, " +
            "thirdButtonTextResId=$thirdButtonTextResId, orientation=$orientation, " +
            "firstButtonType=$firstButtonType, secondButtonType=$secondButtonType, " +
            "thirdButtonType=$thirdButtonType, firstButtonClickListener=$firstButtonClickListener, " +
            "secondButtonClickListener=$secondButtonClickListener, " +
            "thirdButtonClickListener=$thirdButtonClickListener, dialog=$dialog)"
}
