/*
 * Checks a nickname against the length rule first, then the character rule, and runs the check use
 * case only when both match; a failing rule clears loading and shows its message instead.
 */
package app.nickname

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal class NickNameValidator(
    private val viewModel: EditProfileNickNameViewModel,
    private val nickname: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when {
            nickname.matches(viewModel.nicknameLengthRegex).not() -> {
                viewModel.setLoading(false)
                viewModel.emitErrorMessage(
                    messageId = viewModel.invalidLengthMessageId,
                )
            }
            // Reached only after the length rule passes, so "ab" gets the length message while
            // "Abcd" gets this one.
            nickname.matches(viewModel.nicknamePatternRegex).not() -> {
                viewModel.setLoading(false)
                viewModel.emitErrorMessage(
                    messageId = viewModel.invalidMessageId,
                )
            }
            else -> {
                // Wired like the save flow, with NickNameCheckResultCollector taking each result.
                viewModel.checkNickNameUseCase(nickname)
                    .onStart { viewModel.showLoading() }
                    .catch { viewModel.showError(it) }
                    .onCompletion { viewModel.hideLoading() }
                    .collect(NickNameCheckResultCollector(viewModel))
            }
        }
    }
}
