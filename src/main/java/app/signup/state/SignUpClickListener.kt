/*
 * Maps one callback to a sign-up screen action chosen by kind. Kind 0 opens the exit dialog. Kind
 * 1 sends SkipTerm. Any other kind tracks a join_end event and sends Cancel.
 */
package app.signup.state

import android.content.DialogInterface
import android.view.View
import app.analytics4.LoginEvent
import io.ixteto.ui.v2.authentication.signup.SignUpActivity

class SignUpClickListener(
    private val activity: SignUpActivity,
    private val kind: Int,
) : (Any?) -> Unit {
    /**
     * The argument is cast according to kind, so a type that does not match throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                onClick(p1 as View)
            }

            1 -> {
                onClick(p1 as View)
            }

            else -> {
                onClick(p1 as DialogInterface)
            }
        }
        return Unit
    }

    /**
     * Only kinds 0 and 1 reach this method through invoke.
     */
    fun onClick(view: View) = when (kind) {
        0 -> activity.showExitDialog()
        else -> activity.viewModel.sendIntent(SkipTerm.INSTANCE)
    }

    private fun onClick(dialog: DialogInterface) {
        val method = activity.viewModel.nickName
        val event = LoginEvent(arrayOf(0), "join_end")
        // The dialog argument is not read here. profile_id is fixed at 0 and page at join_nick.
        event.params = mapOf(
            "profile_id" to 0,
            "page" to "join_nick",
            "method" to method,
        )
        lz.f0_2.trackEvent(event)
        activity.viewModel.sendIntent(Cancel.INSTANCE)
    }
}
