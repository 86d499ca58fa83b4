package account.linking

import app.auth.link.AuthParams
import flowsupport.FlowAction

/**
 * Links a LINE account with the "line" method, suspending while the combined flow is collected
 * into LineResultCollector.
 */
suspend fun lineLoginFlow(viewModel: LoginViewModel, intentId: String) {
    val linkLineFlow = viewModel.linkProviderWithAccessTokenUseCase(
        AuthParams(
            loginMethod = "line",
            intentId = intentId,
        ),
    )
    oz.t_2(
        oz.x_2(
            oz.v_2(LineStartAction(2, null), linkLineFlow),
            LinkStateAction(null, viewModel, 3),
        ),
        FlowAction(25, null),
    ).collect(LineResultCollector(viewModel))
}
