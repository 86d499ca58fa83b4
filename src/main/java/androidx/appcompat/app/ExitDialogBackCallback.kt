package androidx.appcompat.app

import android.window.OnBackInvokedCallback
import io.ixteto.ui.v2.authentication.signup.SignUpActivity

/**
 * The app's back callbacks that R8 grouped here (it is not AppCompat code; [kind] picks the screen).
 * 2: back on the sign-up screen asks whether to leave the sign-up.
 */
class ExitDialogBackCallback(private val target: Any, private val kind: Int) : OnBackInvokedCallback {
    override fun onBackInvoked() {
        when (kind) {
            else -> (target as SignUpActivity).showExitDialog()
        }
    }
}
