/*
 * Validates a nickname in a fixed order: empty, then nicknamePattern, then shortNicknamePattern.
 * Only when all pass does it call checkNicknameAvailable, passing each result to
 * handleNicknameResult.
 */
package app.signup.state

import io.ixteto.ui.v2.authentication.signup.SignUpViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal class NicknameCheckJob(
    private val viewModel: SignUpViewModel,
    private val nickname: String,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    constructor(viewModel: SignUpViewModel, nickname: String, continuation: kotlin.coroutines.Continuation<*>?) : this(viewModel, nickname)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

    suspend operator fun invoke() {
        when {
            nickname.isEmpty() -> {
                // Each failing branch first resets nicknameErrorFlow to 0, then sets the error; an
                // empty nickname uses 0 as its error too.
                viewModel.nicknameErrorFlow.value = 0
                viewModel.setNicknameError(0)
            }
            // The order decides the message: a nickname failing both patterns gets the invalid
            // message, not the length one.
            !viewModel.nicknamePattern.value.matches(nickname) -> {
                viewModel.nicknameErrorFlow.value = 0
                viewModel.setNicknameError(viewModel.invalidNicknameMessage.value)
            }
            !viewModel.shortNicknamePattern.value.matches(nickname) -> {
                viewModel.nicknameErrorFlow.value = 0
                viewModel.setNicknameError(viewModel.lengthMessage.value)
            }
            else -> {
                viewModel.checkNicknameAvailable(nickname)
                    .onStart { viewModel.setLoading(true) }
                    .onCompletion { viewModel.setLoading(false) }
                    .catch { error -> error.printStackTrace() }
                    .collect { result ->
                        viewModel.handleNicknameResult(result)
                    }
            }
        }
    }
}
