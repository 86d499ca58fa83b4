package account.linking

import app.auth.link.AuthParams
import flowsupport.FlowAction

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
    oz.t_2(
        oz.x_2(
            oz.v_2(KakaoStartAction(2, null), linkKakaoFlow),
            LinkStateAction(null, viewModel, 2),
        ),
        FlowAction(24, null),
    ).collect(KakaoResultCollector(viewModel))
}
