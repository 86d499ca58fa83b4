/*
 * Loads the user's info for the notification settings page from the profile repository. Loading is
 * shown around the load, and upstream errors go to showError. Emitted values go to
 * ErrorCallbackCollector, which also receives showError.
 */
package app.notification2

import app.profile.follow.ProfileRepositorySingleton
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class PageLoadFlowCollector(
    private val viewModel: NotificationSettingViewModel
) {
    suspend fun collect() {
        // The catch below only sees errors from upstream of it, so an error thrown inside
        // ErrorCallbackCollector is not caught here, though onCompletion still hides loading.
        viewModel.getUserInfoUseCase(ProfileRepositorySingleton)
            .onStart {
                viewModel.showLoading()
            }
            .catch { throwable ->
                viewModel.showError(throwable)
            }
            .onCompletion {
                viewModel.hideLoading()
            }
            .collect(
                ErrorCallbackCollector(
                    viewModel::showError,
                    viewModel
                )
            )
    }
}
