package app.signup.state

import io.ixteto.ui.v2.authentication.signup.SignUpActivity

    /**
     * Forwards every stateFlow value, in order, to signUpActivityCollector.
     */
    suspend fun SignUpActivity.collectSignUpState() =
        viewModel.stateFlow.collect { signUpActivityCollector.emit(it) }
