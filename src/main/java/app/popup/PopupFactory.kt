package app.popup

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import app.dialog.ButtonVariant

/** The app's confirmation popups. */
object PopupFactory {
    /**
     * A popup with [message] (and [title] when given) and two buttons: the first ([firstTextRes],
     * styled [firstVariant]) runs [onFirst], the second ([secondTextRes], styled [secondVariant])
     * runs [onSecond]; either closes the popup.
     */
    fun build(
        context: Context,
        message: String,
        title: String?,
        firstVariant: ButtonVariant,
        secondVariant: ButtonVariant,
        firstTextRes: Int,
        secondTextRes: Int,
        onFirst: ((DialogInterface) -> Any?)?,
        onSecond: ((DialogInterface) -> Any?)?,
        cancelable: Boolean,
        cancelOnTouchOutside: Boolean,
    ): AlertDialog {
        val dialog = AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setNegativeButton(firstTextRes) { dialogInterface, _ -> onFirst?.invoke(dialogInterface) }
            .setPositiveButton(secondTextRes) { dialogInterface, _ -> onSecond?.invoke(dialogInterface) }
            .setCancelable(cancelable)
            .create()
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside)
        return dialog
    }
}
