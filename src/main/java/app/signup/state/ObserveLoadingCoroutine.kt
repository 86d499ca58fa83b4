package app.signup.state

import io.ixteto.ui.v2.authentication.signup.SignUpActivity
import kotlinx.coroutines.flow.collectLatest

    /**
     * Each uiState value is passed to showLoading for as long as the flow emits.
     */
    suspend fun SignUpActivity.observeLoading() =
        viewModel.uiState.collectLatest { showLoading(it) }
