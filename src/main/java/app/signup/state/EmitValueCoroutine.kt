package app.signup.state

import io.ixteto.ui.v2.authentication.signup.SignUpViewModel

    /**
     * Emits directly into loadingJob, so any suspension depends on that flow's buffering.
     */
    suspend fun SignUpViewModel.emitValue(value: Int) = counterState.emit(value)

/** Runs [emitValue] for [value], as the view model launches it. */
class EmitValueCoroutine(private val value: Int, private val viewModel: SignUpViewModel, continuation: kotlin.coroutines.Continuation<*>?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.emitValue(value)
}
