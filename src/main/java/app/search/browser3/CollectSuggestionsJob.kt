/*
 * Hands each query list to SubmitOtherListCoroutine; collectLatest cancels unfinished earlier
 * handling.
 */
package app.search.browser3

import kotlinx.coroutines.flow.collectLatest

suspend fun SearchBrowserFragment.collectSuggestionsJob() {
    viewModel.query.collectLatest(SubmitOtherListCoroutine(this, null) as suspend (Any?) -> Unit)
}
