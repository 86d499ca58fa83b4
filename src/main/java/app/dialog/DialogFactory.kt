package app.dialog

import android.content.Context
import android.content.DialogInterface
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import app.ui.dialog.DialogHelper

/**
 * The app's two-button dialog (DialogHelper's) under the name and parameter names that the search
 * history and upload screens use: the first button is [buttonPalette] with [positiveId], the second
 * [secondPalette] with [negativeId]; each runs its callback, then the dialog closes.
 */
object DialogFactory {
    fun create(
        context: Context,
        title: String?,
        message: CharSequence? = null,
        buttonPalette: ButtonVariant,
        secondPalette: ButtonVariant? = null,
        @StringRes positiveId: Int? = null,
        @StringRes negativeId: Int? = null,
        onPositive: ((DialogInterface) -> Any?)? = null,
        onNegative: ((DialogInterface) -> Any?)? = null,
        cancelable: Boolean = false,
    ): AlertDialog = DialogHelper.showDialog(
        context, title, message, buttonPalette, secondPalette, positiveId, negativeId, onPositive, onNegative, cancelable
    )
}
