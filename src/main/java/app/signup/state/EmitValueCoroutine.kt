package app.signup.state

import io.ixteto.ui.v2.authentication.signup.SignUpViewModel

    /**
     * Emits directly into loadingJob, so any suspension depends on that flow's buffering.
     */
    suspend fun SignUpViewModel.emitValue(value: Int) = loadingJob.emit(value)
