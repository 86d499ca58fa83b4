/*
 * Links a Kakao account by calling the use case with method "kakao" and the intent id, then
 * collecting the flow until it ends. Each result goes to a new ProviderLinkCollector, and upstream
 * failures go to handleLoginError.
 */
package account.linking

import app.auth.link.AuthParams
import io.ixteto.core.data.model.BaseResult
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion

suspend fun kakaoLoginFlow(viewModel: LoginViewModel, intentId: String) {
    val linkKakaoFlow = viewModel.linkProviderWithAccessTokenUseCase(
        AuthParams(
            loginMethod = "kakao",
            intentId = intentId,
        ),
    )
    linkKakaoFlow
        .onStart { }
        .catch { viewModel.handleLoginError("kakao", it) }
        .onCompletion { }.collect { ProviderLinkCollector(viewModel, "kakao").emit(it as BaseResult<*>) }
}
