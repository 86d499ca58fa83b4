package app.dialog

import android.content.Context
import android.content.DialogInterface
import app.ui.dialog.DialogHelper

/** The confirm dialogs under the name the camera's clicks use. */
typealias ConfirmDialogs = DialogHelper

/** [DialogHelper.createDialog] in R8's default-argument form: the helper first, the defaults' mask last (every argument is given). */
@Suppress("UNUSED_PARAMETER")
fun DialogHelper.createDialog(
    helper: DialogHelper,
    context: Context,
    title: String?,
    message: CharSequence?,
    firstButtonType: ButtonVariant,
    secondButtonType: ButtonVariant?,
    firstButtonTextRes: Int?,
    secondButtonTextRes: Int?,
    onPrimaryClick: ((DialogInterface) -> Unit)?,
    onSecondaryClick: ((DialogInterface) -> Unit)?,
    cancelable: Boolean,
    dismissOnItemClick: Boolean,
    defaults: Int,
) = createDialog(context, title, message, firstButtonType, secondButtonType, firstButtonTextRes, secondButtonTextRes,
    onPrimaryClick, onSecondaryClick, cancelable, dismissOnItemClick)
