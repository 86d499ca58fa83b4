/*
 * Links a Firebase AuthCredential through the view model's link use case, with the same loading
 * and error routing as unlinking; catch only sees upstream failures, so exceptions thrown inside
 * LinkFailureCollector do not reach handleLoginError.
 */
package account.linking

import app.auth.link.LinkParams
import com.google.firebase.auth.AuthCredential
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal suspend fun linkCredential(viewModel: LoginViewModel, authCredential: AuthCredential, method: String) {
    val params = LinkParams(authCredential, method)
    viewModel.linkCredentialToOthersServiceUseCase(params)
        .onStart { viewModel.showLoading() }
        .catch { viewModel.handleLoginError(method, it) }
        .onCompletion { }
        .collect(LinkFailureCollector(viewModel, method))
}
