/*
 * Runs one keyword search: the use case's result flow is wrapped with start, error and completion
 * actions, then collected by SearchResultCollector with the view model and keyword.
 */
package app.pages2

import feed.ErrorHandlingContinuation as ViewModelAction
import app.login.phone.ProfileFlowOperator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class KeywordSearchCollector(private val viewModel: SearchViewModel,private val keyword: String): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val results = viewModel.getAllSearchResultUseCase.invoke(keyword)
        val started = results.onStart(SearchFlowAction(2, null))
        // catch sees only failures from the use case flow and the onStart action, not from the
        // completion action or the collector below it.
        val observed = started.catch(ViewModelAction(null, viewModel, 16))
        val guarded = observed.onCompletion(ProfileFlowOperator(6, null))
        guarded.collect(SearchResultCollector(viewModel, viewModel, keyword, keyword))
    }
}
