package app.dialog.alert

import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import app.dialog.ButtonVariant
import app.dialog.confirm.ConfirmDialogView
import app.dialog.confirm.DialogParam
import app.screen.AbstractDialogBuilder
import io.ixteto.base.dialog.BaseDialogBuilder.PlaceType
import ts.DialogAction

/**
 * Builds the app's confirm dialog: a title, a message and up to three buttons, each with its
 * variant, label and action (ConfirmDialogView over a DialogParam).
 */
class DialogBuilder(context: Context) : AbstractDialogBuilder(context) {
    private var title: String? = null
    private var message: CharSequence? = null
    private val types = arrayOfNulls<ButtonVariant>(3)
    private val texts = arrayOfNulls<Int>(3)
    private val listeners = arrayOfNulls<DialogAction>(3)
    private var imageRes: Int? = null
    private var customView: View? = null
    private var closeOnBackPress = true

    /** One param for the dialog and its view, so the buttons reach the dialog they close. */
    private val param by lazy {
        DialogParam(
            title, message, texts[0], texts[1], texts[2], LinearLayout.HORIZONTAL,
            types[0]!!, types[1], types[2], listeners[0], listeners[1], listeners[2],
        )
    }

    @JvmName("applyCancelable") // the base property's setter holds the JVM name setCancelable
    fun setCancelable(cancelable: Boolean) { this.cancelable = cancelable }

    fun placeCenter() { placeType = PlaceType.CENTER }

    fun setCloseOnBackPress(close: Boolean) { closeOnBackPress = close }

    fun setTitle(title: String?) { this.title = title }

    fun setMessage(message: CharSequence?) { this.message = message }

    fun setFirstButton(type: ButtonVariant) { types[0] = type }

    fun setSecondButton(type: ButtonVariant?) { types[1] = type }

    fun setThirdButton(type: ButtonVariant?) { types[2] = type }

    fun setFirstButtonText(textRes: Int?) { texts[0] = textRes }

    fun setSecondButtonText(textRes: Int?) { texts[1] = textRes }

    fun setThirdButtonText(textRes: Int?) { texts[2] = textRes }

    fun setImage(imageRes: Int?) { this.imageRes = imageRes }

    fun setFirstButtonListener(listener: DialogAction?) { listeners[0] = listener }

    fun setSecondButtonListener(listener: DialogAction?) { listeners[1] = listener }

    fun setThirdButtonListener(listener: DialogAction?) { listeners[2] = listener }

    fun setCustomView(view: View?) { customView = view }

    override fun createContentView() = ConfirmDialogView(context)

    override fun createCallbacks() = param

    override fun onDialogReady(dialog: AlertDialog) {
        // Without closing on back, the back key is taken and does nothing.
        if (!closeOnBackPress) dialog.setOnKeyListener { _, keyCode, _ -> keyCode == KeyEvent.KEYCODE_BACK }
    }
}
