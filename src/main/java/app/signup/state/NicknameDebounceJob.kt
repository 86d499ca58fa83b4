/*
 * Feeds typed nicknames to handleNicknameInput only after 500 ms without a new value, so typing a,
 * ab, abc quickly handles only abc. collectLatest cancels a still-running handler when a newer
 * value arrives.
 */
package app.signup.state

import io.ixteto.ui.v2.authentication.signup.SignUpViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce

internal class NicknameDebounceJob(
    private val viewModel: SignUpViewModel,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    constructor(viewModel: SignUpViewModel, continuation: kotlin.coroutines.Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

    suspend operator fun invoke() {
        viewModel.nicknameFlow
            .debounce(500L)
            .collectLatest { nickname ->
                viewModel.handleNicknameInput(nickname)
            }
    }
}
