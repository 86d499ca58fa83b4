package account.linking

import app.auth.link.AuthParams
import flowsupport.FlowAction
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion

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
    linkLineFlow
        .onStart(LineStartAction(2, null))
        .catch(LinkStateAction(null, viewModel, 3))
        .onCompletion(FlowAction(25, null)).collect(LineResultCollector(viewModel))
}
