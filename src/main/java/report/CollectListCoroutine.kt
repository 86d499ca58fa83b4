/*
 * Replaces the adapter's rows with each list the view model emits.
 */
package report

import kotlinx.coroutines.flow.collectLatest

suspend fun ReportMenuFragment.collectList() {
    viewModel.profileEvents.collectLatest { updateList(it) }
}
