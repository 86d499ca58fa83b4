/*
 * Suspending action that emits its String into the view model's countryState; the scope is ignored
 * and the three-argument constructor discards its continuation.
 */
package app.signup.state

import io.ixteto.ui.v2.authentication.signup.SignUpViewModel
import kotlinx.coroutines.CoroutineScope

class SaveGenderEmitter(private val viewModel: SignUpViewModel, private val gender: String) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: SignUpViewModel, gender: String, continuation: kotlin.coroutines.Continuation<*>?) : this(viewModel, gender)

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.countryState.emit(gender)
    }
}
