/*
 * Signs in with the given credential through the view model's use case. Failures go to handleError
 * with the email, and each result goes to EmitSwitchCollector. ReplyFilter is FlowEndStep under an
 * import alias.
 */
package login

import app.auth.login.CredentialParams
import login.FlowEndStep as ReplyFilter
import com.google.firebase.auth.AuthCredential
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

suspend fun credentialSignIn(viewModel: LoginViewModel, credential: AuthCredential, email: String) {
    viewModel
        .signInWithCredentialUseCase(CredentialParams(credential))
        .onStart(SignInStartAction(2, null))
        .catch { viewModel.handleError(email, it) }
        .onCompletion(ReplyFilter(19, null))
        .collect(EmitSwitchCollector(0, viewModel, email))
}
