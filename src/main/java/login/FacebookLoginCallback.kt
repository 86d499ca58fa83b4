/*
 * Passes a finished Facebook login's access token to the screen that started it, chosen by type.
 * Type 0 treats the host as LoginActivity and dispatches a FacebookCredentialRequest. Any other
 * value treats the host as LinkProviderSelectActivity and dispatches the linking
 * GetFacebookCredential request.
 */
package login

import auth.LoginResultListener
import com.facebook.login.LoginResult
import io.ixteto.ui.v2.login.LoginActivity
import io.ixteto.ui.v2.login.linkprovider.LinkProviderSelectActivity
import account.linking.GetFacebookCredential as LinkFacebookCredentialRequest
import app.actions.AuthHost as BaseActivity

class FacebookLoginCallback(private val host: BaseActivity, private val type: Int) : LoginResultListener {
    override fun handleLoginResult(result: LoginResult) {
        val accessToken = result.accessToken
        when (type) {
            0 -> {
                // A host of a different class makes this cast, or the one in the else branch,
                // throw ClassCastException.
                val activity = host as LoginActivity
                activity.viewModel.dispatch(
                    FacebookCredentialRequest(
                        accessToken.token
                    )
                )
            }
            else -> {
                val activity = host as LinkProviderSelectActivity
                activity.viewModel.dispatch(LinkFacebookCredentialRequest(accessToken.token))
            }
        }
    }
}
