/*
 * Waits for the view model's deferred keyword source, so nothing is collected until that await
 * returns. It then wraps the source in PrefixedFlow, HandledFlow and GuardedFlow layers with their
 * step actions and sends every value that passes through to KeywordStateCollector, which updates
 * the view model.
 */
package app.search.browser

import flows.GuardedFlow
import flows.HandledFlow
import flows.PrefixedFlow
import kotlinx.coroutines.CoroutineScope
import app.login.phone.ProfileFlowOperator
import app.search.browser.ErrorLogLambda as LoaderErrorAction
import app.search.browser.NoOpCollectorLambda as KeywordsStartAction

class KeywordFlowLoader(private val viewModel: SearchViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val src = viewModel.keywordsDeferred.await()
        GuardedFlow(
            HandledFlow(PrefixedFlow(KeywordsStartAction(2, null), src), LoaderErrorAction(4, null)),
            ProfileFlowOperator(5, null)
        ).collect(KeywordStateCollector(viewModel))
    }
}
