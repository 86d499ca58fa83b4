package creator.level

import android.content.Context
import android.content.DialogInterface
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import app.dialog.ButtonVariant
import app.ui.dialog.DialogHelper

/**
 * The confirm dialog as the level screen builds it, by button role: the negative button comes
 * first (its style, text and listener), the positive one second. A button shows when its flag is
 * set and it has a text; a lone positive button takes the negative button's place.
 */
fun DialogHelper.create(
    context: Context,
    title: String?,
    message: CharSequence?,
    negativeButtonStyle: ButtonVariant,
    positiveButtonStyle: ButtonVariant? = null,
    @StringRes positiveTextResId: Int?,
    @StringRes negativeTextResId: Int?,
    positiveButtonClickListener: ((DialogInterface) -> Any?)?,
    negativeButtonClickListener: ((DialogInterface) -> Any?)?,
    showNegativeButton: Boolean,
    showPositiveButton: Boolean,
): AlertDialog {
    val negative = showNegativeButton && negativeTextResId != null
    val positive = showPositiveButton && positiveTextResId != null
    return when {
        negative && positive -> create(
            context, title, message, negativeButtonStyle, positiveButtonStyle ?: negativeButtonStyle,
            negativeTextResId, positiveTextResId, negativeButtonClickListener, positiveButtonClickListener,
            false, true
        )
        negative -> create(
            context, title, message, negativeButtonStyle, null, negativeTextResId, null,
            negativeButtonClickListener, null, false, true
        )
        else -> create(
            context, title, message, positiveButtonStyle ?: negativeButtonStyle, null,
            if (positive) positiveTextResId else null, null, positiveButtonClickListener, null, false, true
        )
    }
}

val ApplyCreatorResult.isApplied: Boolean get() = isSuccess
