/*
 * Starts a fresh hashtag search for each query and cancels any search still running first.
 */
package app.upload3

import app.util2.CoroutineLauncher

internal class SearchHashtagFunction(private val viewModel: UploadRepository) : suspend (String?) -> Unit {

    override suspend fun invoke(query: String?) {
        // Null queries are ignored and leave the current search running.
        if (query != null) {
            viewModel.searchJob?.cancel()
            viewModel.searchJob = CoroutineLauncher.launch(viewModel) { FetchAndCollectCoroutine(viewModel, query) }
        }
    }
}
