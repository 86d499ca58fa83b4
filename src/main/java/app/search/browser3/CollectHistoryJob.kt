/*
 * Hands each history list to SubmitListCoroutine; collectLatest cancels unfinished earlier
 * handling.
 */
package app.search.browser3

import kotlinx.coroutines.flow.collectLatest

suspend fun SearchBrowserFragment.collectHistoryJob() {
    viewModel.history.collectLatest(SubmitListCoroutine(this, null) as suspend (Any?) -> Unit)
}
