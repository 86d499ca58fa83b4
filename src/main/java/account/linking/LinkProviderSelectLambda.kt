/*
 * One callable serves several UI callbacks of the link-provider screen, chosen by the kind fixed
 * at construction. Kinds 0 and 1 are view click handlers that send FanCodeResult or finish the
 * activity. Kinds 2 and 3 are dialog button handlers that send UnlinkCredential for the selected
 * provider or UnlinkCancelled. Any other kind takes an AuthResult, calls load on the view model,
 * and shows a DialogHelper dialog whose two buttons are new instances of this class with kinds 2
 * and 3, so the user's answer returns through the same class.
 */
package account.linking

import android.content.DialogInterface
import android.view.View
import com.google.firebase.auth.AuthResult
import app.ui.dialog.DialogHelper
import app.dialog.NeutralButton
import app.dialog.PositivePalette
import io.ixteto.th.R
import io.ixteto.ui.v2.login.linkprovider.LinkProviderSelectActivity

/**
 * kind is fixed per instance and decides both the branch taken and the type p1 must have.
 */
class LinkProviderSelectLambda(
    private val activity: LinkProviderSelectActivity,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // Kinds 0 and 1 require p1 to be a View; any other type throws ClassCastException
                // before any intent is sent.
                val v = p1 as View
                // The inner when tests the same kind again: for kind 0 it matches 0 and sends
                // FanCodeResult.
                return when (kind) {
                    0 -> {
                        val code = LinkProviderSelectActivity.defaultCode
                        activity.viewModel.sendIntent(
                            FanCodeResult
                        )
                        Unit
                    }

                    else -> {
                        activity.finish()
                        Unit
                    }
                }
            }

            1 -> {
                val v = p1 as View
                // Here kind is 1, so the test for 0 fails and the else branch runs; for example,
                // LinkProviderSelectLambda(activity, 1) finishes the activity on click.
                return when (kind) {
                    0 -> {
                        val code = LinkProviderSelectActivity.defaultCode
                        activity.viewModel.sendIntent(
                            FanCodeResult
                        )
                        Unit
                    }

                    else -> {
                        activity.finish()
                        Unit
                    }
                }
            }

            2 -> {
                // Kinds 2 and 3 require a DialogInterface argument, matching their use as dialog
                // button handlers.
                val dialog = p1 as DialogInterface
                // With kind 2 this sends UnlinkCredential built from the activity's
                // selectedProvider, read when the button is clicked rather than when the handler
                // was made.
                return when (kind) {
                    2 -> {
                        val code = LinkProviderSelectActivity.defaultCode
                        activity.viewModel.sendIntent(
                            UnlinkCredential(activity.selectedProvider)
                        )
                        Unit
                    }

                    else -> {
                        val code = LinkProviderSelectActivity.defaultCode
                        activity.viewModel.sendIntent(
                            UnlinkCancelled
                        )
                        Unit
                    }
                }
            }

            3 -> {
                val dialog = p1 as DialogInterface
                // Kind 3 fails the inner test for 2, so it sends UnlinkCancelled.
                return when (kind) {
                    2 -> {
                        val code = LinkProviderSelectActivity.defaultCode
                        activity.viewModel.sendIntent(
                            UnlinkCredential(activity.selectedProvider)
                        )
                        Unit
                    }

                    else -> {
                        val code = LinkProviderSelectActivity.defaultCode
                        activity.viewModel.sendIntent(
                            UnlinkCancelled
                        )
                        Unit
                    }
                }
            }

            else -> {
                // Every kind other than 0 through 3 expects an AuthResult; any other argument type
                // throws ClassCastException.
                val p1 = p1 as AuthResult
                val code = LinkProviderSelectActivity.defaultCode
                // load is called on the view model before the dialog is built and shown.
                activity.viewModel.load()
                // The title and message are format strings filled with the apple string resource.
                val title = activity.getString(R.string.login_change_select_popup_title1)
                    .format(activity.getString(R.string.apple))
                val message = activity.getString(R.string.login_change_select_popup_title2)
                    .format(activity.getString(R.string.apple))
                // The button handlers are fresh instances with kinds 2 and 3, so the dialog's
                // answer comes back into this class as UnlinkCredential or UnlinkCancelled;
                // R.string.cancel and R.string.done supply the button labels.
                DialogHelper.showLoginFailureDialog(
                    activity,
                    title,
                    message,
                    NeutralButton,
                    PositivePalette,
                    R.string.cancel,
                    R.string.done,
                    LinkProviderSelectLambda(activity, 2),
                    LinkProviderSelectLambda(activity, 3),
                    false,
                    false
                ).show()
                return Unit
            }
        }
    }


}
