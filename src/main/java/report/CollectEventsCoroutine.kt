/*
 * Toggles the loading indicator whenever the view model's loading state changes.
 */
package report

import kotlinx.coroutines.flow.collectLatest

suspend fun ReportMenuFragment.collectEvents() {
    this.viewModel.loadingState.collectLatest { isLoading -> setLoadingVisible(isLoading) }
}
