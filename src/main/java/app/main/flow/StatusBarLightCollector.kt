/*
 * Passes each status-bar light value from the UI notify repository to StatusBarLightHandler. A
 * newer value cancels a handler that is still running, and the cast throws ClassCastException for
 * any other repository implementation.
 */
package app.main.flow

import io.ixteto.data.repo.uinotify.UiNotifyRepositoryImpl
import kotlinx.coroutines.flow.collectLatest
import app.main.flow.MainFlowViewModel as MainViewModel

internal suspend fun StatusBarLightCollector(viewModel: MainViewModel) {
    (viewModel.uiNotifyRepository.value as UiNotifyRepositoryImpl)
        .statusBarLightFlow.collectLatest {
            StatusBarLightHandler(viewModel, it)
        }
}
