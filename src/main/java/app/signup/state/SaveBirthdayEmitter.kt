/*
 * Suspending action that emits its Date into the view model's regionState; the scope is ignored
 * and the three-argument constructor discards its continuation.
 */
package app.signup.state

import io.ixteto.ui.v2.authentication.signup.SignUpViewModel
import java.util.Date
import kotlinx.coroutines.CoroutineScope

class SaveBirthdayEmitter(private val viewModel: SignUpViewModel, private val date: Date) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: SignUpViewModel, date: Date, continuation: kotlin.coroutines.Continuation<*>?) : this(viewModel, date)

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.regionState.emit(date)
    }
}
