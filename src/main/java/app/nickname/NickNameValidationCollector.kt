/*
 * Saves the nickname through the update use case and passes each result to
 * NickNameUpdateResultCollector; upstream failures go to showError, and hideLoading runs however
 * the flow ends, cancellation included.
 */
package app.nickname

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal class NickNameValidationCollector(
    private val viewModel: EditProfileNickNameViewModel,
    private val nickname: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.updateNicknameUseCase(nickname)
            .onStart { viewModel.showLoading() }
            .catch { viewModel.showError(it) }
            .onCompletion { viewModel.hideLoading() }
            .collect(NickNameUpdateResultCollector(viewModel::showError, viewModel, nickname))
    }
}
