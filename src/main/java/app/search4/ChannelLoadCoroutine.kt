/*
 * Searches users by the keyword and collects the results with ResultErrorCollector, calling
 * ChannelListCallback before the search flow starts.
 */
package app.search4

import app.channel.ProfileErrorHandler
import app.usersearch.SearchUserParams
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

suspend fun ChannelLoadCoroutine(
    viewModel: SearchViewModel,
    keyword: String
) {
    viewModel.searchUser(SearchUserParams(keyword))
        .onStart { ChannelListCallback(viewModel) }
        .catch {
            (viewModel::showError).ProfileErrorHandler(it)
        }.onCompletion {
            // onCompletion runs after success, failure or cancellation, so the loading state is
            // updated however the search ends.
            app.search4.LoadingStateUpdater(viewModel)
        }.collect(
            ResultErrorCollector(
                viewModel::showError,
                viewModel
            )
        )
}
