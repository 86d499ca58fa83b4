/*
 * Builds a Firebase credential from the Facebook access token and starts the shared credential
 * sign-in task with it, under the method name "facebook".
 */
package login

import com.google.firebase.auth.FacebookAuthProvider
import extensions.launchTask
import kotlinx.coroutines.CoroutineScope

class FacebookSignInCoroutine(private val viewModel: LoginViewModel, private val accessToken: String) :
  suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    val credential = FacebookAuthProvider.getCredential(accessToken)
    viewModel.launchTask(CredentialSignInCoroutine(credential, viewModel, "facebook", null))
  }
}
