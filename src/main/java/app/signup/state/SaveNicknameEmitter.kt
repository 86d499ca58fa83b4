/*
 * Suspending action that emits its String into the view model's nickNameState; the scope is
 * ignored and the three-argument constructor discards its continuation.
 */
package app.signup.state

import io.ixteto.ui.v2.authentication.signup.SignUpViewModel
import kotlinx.coroutines.CoroutineScope

class SaveNicknameEmitter(private val viewModel: SignUpViewModel, private val nickname: String) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: SignUpViewModel, nickname: String, continuation: kotlin.coroutines.Continuation<*>?) : this(viewModel, nickname)

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.nickNameState.emit(nickname)
    }
}
