/*
 * Runs one user search for the query, attaching start, error and completion actions before
 * collecting results into CreatorsViewModel. processIntent cancels the previous searchJob before
 * launching this, so only the latest query keeps collecting.
 */
package app.reply.ui

import flows.CustomDealerReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import sendbird.connect.SearchParams

class UserSearchCollector(val viewModel: ReplyViewModel, val query: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val results = viewModel.searchUserUseCase.invoke(SearchParams(query))
        // The catch handler and the collector both receive this object.
        val onSearchError = ViewBindingAdapters(viewModel, 1)
        results
            .onStart(SearchStartAction(viewModel, query))
            .catch(CustomDealerReturn(onSearchError, 18))
            .onCompletion(SearchCompletionAction(0))
            .collect(CreatorsViewModel(onSearchError, viewModel, query, query))
    }
}
