package app.signup.state

import app.auth.login.AuthMethodParams
import io.ixteto.core.data.model.BaseResult
import io.ixteto.ui.v2.authentication.signup.SignUpViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

    /**
     * Upstream errors go to handleErrorWithMethod and
     * are not rethrown.
     */
    suspend fun SignUpViewModel.collectSignUpFlow(method: String) =
        saveUserUseCase.Q(AuthMethodParams(method))
            .onStart { }
            .catch { error -> handleErrorWithMethod(error, method) }
            .onCompletion { }
            .collect { withMethodCollector(method).emit(it) }
