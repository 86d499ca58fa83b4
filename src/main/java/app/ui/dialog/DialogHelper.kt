/*
 * Builds and shows the app's dialogs from many entry points. Most overloads reach the two-button
 * createDialog, which configures a centred DialogBuilder with no third-button callback, image or
 * custom view, and wraps each callback in a DialogButtonListener. The overloads taking
 * value-returning, view or Any callbacks adapt them to Unit dialog callbacks. The first showDialog
 * always passes true for dismissal, so its buttons close the dialog before their action runs. The
 * two login notices instead inflate their own binding into a MaterialAlertDialogBuilder and close
 * through a click handler on the OK button. Menus come from AlertDialog.Builder items or
 * ListDialogBuilder.
 */
package app.ui.dialog

import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import app.dialog.ButtonVariant
import app.dialog.NeutralButton
import app.dialog.PositivePalette
import app.dialog.alert.DialogBuilder
import app.dialog.list.ListDialogBuilder
import app.binding.LoginAccountDisabledBinding
import app.binding.LoginErrorBinding
import app.span.ClickableSpanConfig
import app.span.ClickableSpanListener
import android.text.method.LinkMovementMethod
import app.text.toSpannedText
import listeners.CancelListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import io.ixteto.th.R

/**
 * Holds no state; each call builds a new dialog from the Context it is given.
 */
object DialogHelper {
    /**
     * A menu of [items], each row in its colour running its listener, and a cancel button in
     * [negativeButtonColorRes] that runs [onDismiss] (the chat channel's long-press menu). Built, not shown.
     */
    fun createSelectionDialog(
        context: Context,
        items: List<selection.dialog.SelectionItem>,
        @ColorRes negativeButtonColorRes: Int?,
        onDismiss: (() -> Unit)?,
        cancelable: Boolean,
        @Suppress("UNUSED_PARAMETER") widthPercent: Int,
    ): AlertDialog {
        // Each label becomes a SpannableString so an item's optional colour can cover its whole
        // text; items with a null colorRes keep the list's default text colour.
        val texts = items.map { item ->
            val text = android.text.SpannableString(context.getString(item.textRes))
            item.colorRes?.let {
                // The span runs from 0 to text.length, so a label like "Delete" is coloured over
                // positions 0 to 6.
                text.setSpan(android.text.style.ForegroundColorSpan(ContextCompat.getColor(context, it)), 0, text.length, 0)
            }
            text
        }
        // The item callback looks up items by the tapped index, so texts must keep the same order
        // as items. The negative button runs onDismiss only when that button is pressed; back
        // press or an outside tap cancels without calling it.
        val dialog = AlertDialog.Builder(context)
            .setItems(texts.toTypedArray()) { _, which -> items[which].listener?.invoke() }
            .setNegativeButton(R.string.cancel) { _, _ -> onDismiss?.invoke() }
            .setCancelable(cancelable)
            .create()
        // Button views exist only once the dialog is shown, so the colour is applied in the show
        // listener. A show listener set on the returned dialog later replaces this one and drops
        // the colour.
        negativeButtonColorRes?.let { color ->
            dialog.setOnShowListener {
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE)?.setTextColor(ContextCompat.getColor(context, color))
            }
        }
        // Returned unshown; the caller calls show().
        return dialog
    }


    /**
     * Builds the dialog without showing it. Each button's listener dismisses first when
     * dismissOnItemClick holds and then runs its callback. A null callback leaves the button only
     * dismissing, and when dismissOnItemClick is false the tap does nothing at all.
     */
    fun createDialog(
        context: Context,
        title: String? = null,
        message: CharSequence? = null,
        firstButtonType: ButtonVariant,
        secondButtonType: ButtonVariant? = null,
        @StringRes firstButtonTextRes: Int? = null,
        @StringRes secondButtonTextRes: Int? = null,
        onPrimaryClick: ((DialogInterface) -> Unit)? = null,
        onSecondaryClick: ((DialogInterface) -> Unit)? = null,
        cancelable: Boolean = false,
        dismissOnItemClick: Boolean = true
    ): AlertDialog {
        return DialogBuilder(context).apply {
            setCancelable(cancelable)
            placeCenter()
            setCloseOnBackPress(false)
            setTitle(title)
            setMessage(message)
            setFirstButton(firstButtonType)
            setSecondButton(secondButtonType)
            setThirdButton(null)
            setFirstButtonText(firstButtonTextRes)
            setSecondButtonText(secondButtonTextRes)
            setImage(null)
            // The Int given to each listener (0, 1, 2) does not change what a tap does.
            setFirstButtonListener(DialogButtonListener(dismissOnItemClick, onPrimaryClick, 0))
            setSecondButtonListener(DialogButtonListener(dismissOnItemClick, onSecondaryClick, 1))
            setThirdButtonListener(DialogButtonListener(dismissOnItemClick, null, 2))
            setCustomView(null)
        }.build()
    }

    /**
     * Shows a non-cancelable notice built from the account-disabled layout. Back press and outside
     * taps are blocked, so closing relies on the OK button's handler.
     */
    fun showOkDialog(context: Context) {
        val binding = LoginAccountDisabledBinding.inflate(LayoutInflater.from(context))

        val dialog = MaterialAlertDialogBuilder(context).apply {
            setView(binding.root)
            setCancelable(false)
        }.create()

        // Clearing the window background leaves the inflated layout to draw the dialog's whole
        // look, instead of the Material dialog frame.
        dialog.window?.setBackgroundDrawable(null)

        // The handler ignores the view it is given and dismisses this dialog.
        com.bumptech.glide.ViewHelpers.setOnSingleClickListener(binding.btnOK, 0L, DialogDismissAction(dialog, 1), 3)

        dialog.show()
    }

    /**
     * Uses the same window setup as showOkDialog, but with the login error layout. Its message
     * embeds the support address as a coloured clickable span, and taps on the span are reported
     * to clickableSpanListener.
     */
    fun showLoginFailureDialog(
        context: Context,
        clickableSpanListener: ClickableSpanListener
    ) {
        val binding = LoginErrorBinding.inflate(LayoutInflater.from(context))

        val dialog = MaterialAlertDialogBuilder(context).apply {
            setView(binding.root)
            setCancelable(false)
        }.create()

        dialog.window?.setBackgroundDrawable(null)

        com.bumptech.glide.ViewHelpers.setOnSingleClickListener(binding.btnOK, 0L, DialogDismissAction(dialog, 2), 3)

        // The same address literal is also passed to the span config below, so the two must be
        // kept in step.
        val errorText = context.getString(R.string.login_failure_pop_up_content, "help@support.example")

        binding.errorText.apply {
            // LinkMovementMethod forwards taps on clickable spans to their handlers. Without it
            // the span is drawn but taps on it are ignored.
            movementMethod = LinkMovementMethod()

            text = errorText.toSpannedText(
                ClickableSpanConfig(
                    ContextCompat.getColor(context, R.color.primary_purple_color),
                    false,
                    clickableSpanListener,
                    "help@support.example"
                )
            )
        }

        dialog.show()
    }

    /**
     * Builds, unshown, a list dialog through ListDialogBuilder. onItemClick is wired only to the
     * Cancel button's CancelListener, so it runs when Cancel is pressed; no separate handler is
     * given for the rows.
     */
    fun createListDialog(
        context: Context,
        items: List<CharSequence>,
        @ColorRes negativeButtonColorRes: Int? = R.color.text_color_1,
        onItemClick: (() -> Unit)? = null,
        cancelable: Boolean = false,
        dismissOnItemClick: Boolean = true
    ): AlertDialog {
        return ListDialogBuilder(context).apply {
            setCancelable(cancelable)
            placeCenter()
            setItems(items)
            setDismissOnItemClick(dismissOnItemClick)
            setNegativeButton(
                cancelRes = R.string.cancel,
                colorRes = negativeButtonColorRes,
                listener = CancelListener { onItemClick?.invoke() }
            )
        }.build()
    }

    /**
     * Returns, without showing it, a two-button question whose title has the permission string
     * formatted into it. Cancel dismisses through DISMISS. The second button dismisses and then
     * opens this app's details page in system settings through PermissionSettingsAction kind 0.
     */
    fun showPermissionDialog(
        context: Context,
        permission: String
    ): AlertDialog {

        // The message, cancelable and dismissOnItemClick arguments keep createDialog's defaults:
        // no message, not cancelable, and each button dismisses before its action.
        return createDialog(
            context = context,
            title = context.getString(R.string.access_permission_title, permission),
            firstButtonType = NeutralButton,
            secondButtonType = PositivePalette,
            firstButtonTextRes = R.string.cancel,
            secondButtonTextRes = R.string.go_to_setting,
            onPrimaryClick = DISMISS,
            onSecondaryClick = PermissionSettingsAction(context, 0)
        )
    }

    /**
     * The dialog of [createDialog], under the name and with the callbacks the link-provider
     * screens pass (their results are ignored).
     */
    fun showLoginFailureDialog(
        context: Context,
        title: String?,
        message: CharSequence?,
        firstButtonType: ButtonVariant,
        secondButtonType: ButtonVariant?,
        @StringRes firstButtonTextRes: Int?,
        @StringRes secondButtonTextRes: Int?,
        onPrimaryClick: ((DialogInterface) -> Any?)?,
        onSecondaryClick: ((DialogInterface) -> Any?)?,
        cancelable: Boolean,
        dismissOnItemClick: Boolean
    ): AlertDialog = showDialog(
        context, title, message, firstButtonType, secondButtonType, firstButtonTextRes,
        secondButtonTextRes, onPrimaryClick, onSecondaryClick, cancelable, dismissOnItemClick
    )

    /** The confirm dialog as the screens build it (ConfirmDialog.create, ProfileDialog.create): the same as [showDialog]. */
    fun create(
        context: Context,
        title: String?,
        message: CharSequence?,
        firstButtonType: ButtonVariant,
        secondButtonType: ButtonVariant?,
        @StringRes positiveText: Int?,
        @StringRes negativeText: Int?,
        onPositive: ((DialogInterface) -> Any?)?,
        onNegative: ((DialogInterface) -> Any?)?,
        cancelable: Boolean,
        dismissOnItemClick: Boolean
    ): AlertDialog = showDialog(
        context, title, message, firstButtonType, secondButtonType, positiveText, negativeText,
        onPositive, onNegative, cancelable, dismissOnItemClick
    )

    /** The screens' question (popup.DialogHelper.showDialog, [create]): a tap on a button closes it, then runs its action (Cancel's is empty or null). */
    fun showDialog(
        context: Context,
        title: String? = null,
        message: CharSequence? = null,
        firstButtonType: ButtonVariant,
        secondButtonType: ButtonVariant? = null,
        @StringRes positiveText: Int? = null,
        @StringRes negativeText: Int? = null,
        onPositive: ((DialogInterface) -> Any?)? = null,
        onNegative: ((DialogInterface) -> Any?)? = null,
        cancelable: Boolean = false,
        @Suppress("UNUSED_PARAMETER") dismissOnItemClick: Boolean = true
    ): AlertDialog = createDialog(
        context, title, message, firstButtonType, secondButtonType, positiveText, negativeText,
        onPositive?.let { callback -> { dialog: DialogInterface -> callback(dialog); Unit } },
        onNegative?.let { callback -> { dialog: DialogInterface -> callback(dialog); Unit } },
        cancelable, true
    )

    /** The one-button notice as the other profile screen builds it (its button reads OK). */
    fun build(
        context: Context,
        title: String?,
        message: CharSequence?,
        firstButtonType: ButtonVariant,
        onPositiveClick: ((DialogInterface) -> Unit)? = null,
    ): AlertDialog = createDialog(
        context, title, message, firstButtonType,
        firstButtonTextRes = R.string.ok, onPrimaryClick = onPositiveClick,
    )

    /** The notice as the profile tabs build it, with the buttons' texts under the confirm names. */
    fun createDialog(
        context: Context,
        title: String?,
        message: CharSequence?,
        firstButtonType: ButtonVariant,
        @StringRes negativeText: Int?,
        @StringRes positiveText: Int?,
    ): AlertDialog = createDialog(
        context, title, message, firstButtonType,
        firstButtonTextRes = positiveText, secondButtonTextRes = negativeText,
    )

    /** The dialog that tells the user the account is disabled. */
    fun showAccountDisabledDialog(context: Context) = showOkDialog(context)

    /** A one-button notice (ClickListener kinds 0 and 1): the palette's button with the given label. */
    fun create(
        context: Context,
        title: String?,
        message: CharSequence?,
        palette: ButtonVariant,
        @StringRes positiveButtonLabel: Int
    ): AlertDialog = showDialog(context, title, message, palette, positiveText = positiveButtonLabel)

    /**
     * The celeb pick screen's form: the palette's button with [positiveBtn], a negative button when
     * [negativeBtn] is given; [withHtml] reads [content] as HTML; [listener] hears the dismissal.
     */
    fun showDialog(
        context: Context,
        title: String?,
        content: String,
        colorID: ButtonVariant,
        @StringRes positiveBtn: Int,
        @StringRes negativeBtn: Int?,
        positiveBtnListener: ((Any) -> Unit)?,
        negativeBtnListener: ((Any) -> Unit)?,
        listener: ((DialogInterface) -> Unit)?,
        cancelable: Boolean,
        withHtml: Boolean
    ): AlertDialog = showDialog(
        context, title,
        if (withHtml) androidx.core.text.HtmlCompat.fromHtml(content, androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY) else content,
        colorID, negativeBtn?.let { app.dialog.NegativeButton }, positiveBtn, negativeBtn,
        positiveBtnListener?.let { callback -> { dialog: DialogInterface -> callback(dialog) } },
        negativeBtnListener?.let { callback -> { dialog: DialogInterface -> callback(dialog) } },
        cancelable
    ).apply { listener?.let { callback -> setOnDismissListener { callback(it) } } }

    /**
     * The unblock question's form: the neutral button (usually cancel) first, then the positive one;
     * the button functions are view click handlers and get the dialog's window view.
     */
    fun showDialog(
        context: Context,
        title: String?,
        msg: CharSequence?,
        neutralButton: ButtonVariant,
        positiveButton: ButtonVariant,
        @StringRes neutralBtnText: Int,
        @StringRes positiveBtnText: Int,
        isCancelable: Boolean,
        neutralFunction: ((android.view.View) -> Unit)?,
        positiveFunction: ((android.view.View) -> Unit)?
    ): AlertDialog = showDialog(
        context, title, msg, neutralButton, positiveButton, neutralBtnText, positiveBtnText,
        neutralFunction?.let { callback -> { dialog: DialogInterface -> (dialog as? android.app.Dialog)?.window?.decorView?.let(callback) } },
        positiveFunction?.let { callback -> { dialog: DialogInterface -> (dialog as? android.app.Dialog)?.window?.decorView?.let(callback) } },
        isCancelable
    )
}
