package report

import kotlinx.coroutines.flow.collectLatest

/**
 * Passes each report result to reportResult, flag first and type second.
 */
suspend fun ReportMenuFragment.collectResult() {
    this.viewModel.feedEvents.collectLatest { reportResult(it.second, it.first) }
}
