/*
 * Runs the unlink use case for one provider, showing loading when the flow starts and sending
 * upstream errors to the view model's login error handling under the method name.
 */
package account.linking

import app.auth.link.UnlinkParams
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal suspend fun unlinkCredential(viewModel: LoginViewModel, provider: String, method: String) {
    val params = UnlinkParams(provider)
    viewModel.unLinkCredentialUseCase(params)
        .onStart { viewModel.showLoading() }
        .catch { viewModel.handleLoginError(method, it) }
        .onCompletion { }
        .collect(UnlinkFailureCollector(viewModel, method))
}
