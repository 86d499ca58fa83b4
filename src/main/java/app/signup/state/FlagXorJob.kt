/*
 * Toggles the given bits in the shared flag state by XOR and emits the new value. For example,
 * state 6 with flags 4 becomes 2, and a second run with the same flags restores 6.
 */
package app.signup.state

import io.ixteto.ui.v2.authentication.signup.SignUpViewModel

internal class FlagXorJob(
    private val flags: Int,
    private val viewModel: SignUpViewModel,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    constructor(flags: Int, viewModel: SignUpViewModel, continuation: kotlin.coroutines.Continuation<*>?) : this(flags, viewModel)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

    suspend operator fun invoke() {
        val nextFlags = viewModel.flagState.value xor flags
        viewModel.flagState.emit(nextFlags)
    }
}
