/*
 * Fetches marketing popup info for one page number and collects the result into a
 * BooleanResultCollector, with start, error and completion handlers.
 */
package feed

import kotlinx.coroutines.CoroutineScope

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.FlowCollector

class PageLoadCollector(private val viewModel: AppViewModel, private val pageNumber: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = collect()

    suspend fun collect() {
        // The start handler runs before the use case flow is collected, and catch covers failures
        // from either.
        viewModel.postMarketingPopupInfoUseCase.invoke(pageNumber).onStart(EmptyResultLambda(2, null) as suspend FlowCollector<Nothing>.() -> Unit).catch(ErrorRouter(3, null) as suspend FlowCollector<Nothing>.(Throwable) -> Unit)
            .onCompletion(CompletionLambda(3, null)).collect(
                BooleanResultCollector()
            )
    }
}
