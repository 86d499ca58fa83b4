package app.signup.state

import io.ixteto.ui.v2.authentication.signup.SignUpViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

    /**
     * uiState is true while the check runs and false after success, error or cancellation.
     */
    suspend fun SignUpViewModel.observeQuery() = checkNickNameUseCase.Q(countryState.value)
        .onStart { uiState.value = true }
        .catch { error -> handleException(error) }
        .onCompletion { uiState.value = false }
        .collect { signUpRetryCollector.emit(it) }
