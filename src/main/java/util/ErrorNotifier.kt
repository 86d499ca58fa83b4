package util

import android.content.Context
import app.ui.dialog.DialogHelper
import spans.BindableHolder

/** Tells the user that a login failed, with the support address that [holder] takes taps on. */
object ErrorNotifier {
    fun show(context: Context, holder: BindableHolder) {
        DialogHelper.showLoginFailureDialog(context) { holder.onTextClick(it) }
    }
}
