package dialog

import android.content.Context
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import app.dialog.NeutralButton
import app.dialog.PositivePalette
import app.ui.dialog.DialogHelper

/** The grid screens' notice dialog: a positive button, and a neutral one when [negativeText] is given. */
object AlertDialogFactory {
    fun create(
        context: Context,
        title: String?,
        message: CharSequence?,
        onPositive: () -> Unit,
        onNegative: (() -> Unit)?,
        @StringRes positiveText: Int,
        @StringRes negativeText: Int?
    ): AlertDialog = DialogHelper.showDialog(
        context, title, message,
        firstButtonType = PositivePalette,
        secondButtonType = negativeText?.let { NeutralButton },
        positiveText = positiveText,
        negativeText = negativeText,
        onPositive = { onPositive() },
        onNegative = onNegative?.let { callback -> { _ -> callback() } }
    )
}
