/*
 * Submits the account. It reads the current nickname and flag state once and turns three flag bits
 * into the fields of an AccountAction. It then sends that through submitAccount while loading is
 * shown, passing results to handleAccountResult and errors to sendError.
 */
package app.signup.state

import account.AccountAction
import io.ixteto.ui.v2.authentication.signup.SignUpViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal class NicknameFlowJob(
    private val viewModel: SignUpViewModel,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    constructor(viewModel: SignUpViewModel, continuation: kotlin.coroutines.Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

    suspend operator fun invoke() {
        val nickname = viewModel.nicknameFlow.value
        val flags = viewModel.flagState.value
        // Bits 2, 4 and 8 of the flag state carry the three agreements.
        val param =
            AccountAction(
                nickname = nickname,
                checkNickname = flags and 2 > 0,
                adults = flags and 4 > 0,
                age14 = flags and 8 > 0,
            )

        viewModel.submitAccount(param)
            .onStart { viewModel.setLoading(true) }
            .onCompletion { viewModel.setLoading(false) }
            .catch { error -> viewModel.sendError(error) }
            .collect { result ->
                viewModel.handleAccountResult(result)
            }
    }
}
