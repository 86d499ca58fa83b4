package pt

import android.content.Context
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import app.dialog.ButtonVariant
import app.ui.dialog.DialogHelper

/**
 * The app's message dialog (DialogHelper's) under the name and parameter names that the level
 * screen's popups use: [yesButton] with the text [titleId], [noButton] when given; a link text is
 * part of [content] when the caller has one.
 */
object AppDialogs {
    fun create(
        fragment: Context,
        title: String?,
        content: CharSequence?,
        linkText: String?,
        customLink: String?,
        yesButton: ButtonVariant,
        noButton: ButtonVariant?,
        titleAlignment: Int?,
        textAlignment: Int?,
        isCancellable: Boolean,
        isCanceledOnTouchOutside: Boolean,
        @StringRes titleId: Int
    ): AlertDialog {
        val message = if (linkText != null) listOfNotNull(content, linkText).joinToString("\n") else content
        return DialogHelper.showDialog(
            fragment, title, message, yesButton, noButton, titleId, null, null, null, isCancellable
        ).apply { setCanceledOnTouchOutside(isCanceledOnTouchOutside) }
    }
}
