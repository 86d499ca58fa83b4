/*
 * Runs updateProfileGenderUseCase once and forwards each result to signUpRetryCollector, setting
 * the loading flag for the length of the run.
 */
package app.signup.state

import io.ixteto.ui.v2.authentication.signup.SignUpViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

    /**
     * countryState is read once, at the call. catch sends upstream errors to handleException
     * without rethrowing. onCompletion clears loading after success, error or cancellation.
     */
    suspend fun SignUpViewModel.observeQuery() = updateProfileGenderUseCase.invoke(countryState.value)
        .onStart { setLoading(true) }
        .catch { error -> handleException(error) }
        .onCompletion { setLoading(false) }
        .collect { signUpRetryCollector.emit(it) }

/** Runs [observeQuery], as the view model launches it. */
class ObserveQueryCoroutine(private val viewModel: SignUpViewModel, continuation: kotlin.coroutines.Continuation<*>?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.observeQuery()
}
