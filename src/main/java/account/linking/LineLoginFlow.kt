/*
 * Same linking flow for LINE: the use case is called with method "line" and the intent id. Each
 * result is cast to BaseResult and emitted through a new ProviderLinkCollector, and upstream
 * errors reach handleLoginError as "line".
 */
package account.linking

import app.auth.link.AuthParams
import io.ixteto.core.data.model.BaseResult
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion

suspend fun lineLoginFlow(viewModel: LoginViewModel, intentId: String) {
    val linkLineFlow = viewModel.linkProviderWithAccessTokenUseCase(
        AuthParams(
            loginMethod = "line",
            intentId = intentId,
        ),
    )
    linkLineFlow
        .onStart { }
        .catch { viewModel.handleLoginError("line", it) }
        .onCompletion { }.collect { ProviderLinkCollector(viewModel, "line").emit(it as BaseResult<*>) }
}
