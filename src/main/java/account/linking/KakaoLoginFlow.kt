package account.linking

import app.auth.link.AuthParams
import flowsupport.FlowAction
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion

/**
 * Links a Kakao account with the "kakao" method, suspending while the combined flow is collected
 * into KakaoResultCollector.
 */
suspend fun kakaoLoginFlow(viewModel: LoginViewModel, intentId: String) {
    val linkKakaoFlow = viewModel.linkProviderWithAccessTokenUseCase(
        AuthParams(
            loginMethod = "kakao",
            intentId = intentId,
        ),
    )
    linkKakaoFlow
        .onStart(KakaoStartAction(2, null))
        .catch(LinkStateAction(null, viewModel, 2))
        .onCompletion(FlowAction(24, null)).collect(KakaoResultCollector(viewModel))
}
