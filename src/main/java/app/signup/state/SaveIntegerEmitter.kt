/*
 * Suspending action that emits its Int into the view model's stepState; the scope is ignored and
 * the three-argument constructor discards its continuation.
 */
package app.signup.state

import io.ixteto.ui.v2.authentication.signup.SignUpViewModel
import kotlinx.coroutines.CoroutineScope

class SaveIntegerEmitter(private val value: Int, private val viewModel: SignUpViewModel) : suspend (CoroutineScope) -> Unit {
    constructor(value: Int, viewModel: SignUpViewModel, continuation: kotlin.coroutines.Continuation<*>?) : this(value, viewModel)

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.stepState.emit(value)
    }
}
