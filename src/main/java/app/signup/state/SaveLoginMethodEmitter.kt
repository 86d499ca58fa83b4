/*
 * Suspending action that emits its String into the view model's nickNameValue; the scope is
 * ignored and the three-argument constructor discards its continuation.
 */
package app.signup.state

import io.ixteto.ui.v2.authentication.signup.SignUpViewModel
import kotlinx.coroutines.CoroutineScope

class SaveLoginMethodEmitter(private val viewModel: SignUpViewModel, private val method: String) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: SignUpViewModel, method: String, continuation: kotlin.coroutines.Continuation<*>?) : this(viewModel, method)

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.nickNameValue.emit(method)
    }
}
