/*
 * Sets the given bits in the shared flag state by OR and emits the new value. For example, state 2
 * with flags 4 becomes 6, and running it again keeps 6.
 */
package app.signup.state

import io.ixteto.ui.v2.authentication.signup.SignUpViewModel

internal class FlagOrJob(
    private val flags: Int,
    private val viewModel: SignUpViewModel,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    constructor(flags: Int, viewModel: SignUpViewModel, continuation: kotlin.coroutines.Continuation<*>?) : this(flags, viewModel)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

    suspend operator fun invoke() {
        val nextFlags = viewModel.flagState.value or flags
        viewModel.flagState.emit(nextFlags)
    }
}
