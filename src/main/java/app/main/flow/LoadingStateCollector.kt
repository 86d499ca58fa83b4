package app.main.flow

import io.ixteto.ui.activities.main.MainActivity
import kotlinx.coroutines.flow.collect

private suspend fun MainActivity.LoadingStateCollector(){

    // Collects every uiState into showLoading until the caller's coroutine is cancelled.
    mainViewModel.uiState
        .collect(this::showLoading)
}
