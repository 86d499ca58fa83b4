/*
 * Waits for the view model's deferred results source, so no results are collected until that await
 * returns. It then wraps the source in the same PrefixedFlow, HandledFlow and GuardedFlow layers
 * that the keyword loader uses. Every value that passes through goes to CollectorStep, which is
 * bound to the view model.
 */
package app.search.browser

import flows.GuardedFlow
import flows.HandledFlow
import flows.PrefixedFlow
import kotlinx.coroutines.CoroutineScope
import app.login.phone.ProfileFlowOperator
import app.search.browser.ErrorLogLambda as LoaderErrorAction
import app.search.browser.QuietCollectorLambda as ResultsStartAction

class SearchResultsLoader(private val viewModel: SearchViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val src = viewModel.resultsDeferred.await()
        GuardedFlow(
            HandledFlow(PrefixedFlow(ResultsStartAction(2, null), src), LoaderErrorAction(3, null)),
            ProfileFlowOperator(4, null)
        ).collect(CollectorStep(viewModel, 3))
    }
}
