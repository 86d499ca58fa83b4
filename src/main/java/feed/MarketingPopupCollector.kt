/*
 * Loads the marketing popup info once through its use case, wraps the flow with a start hook, an
 * error handler and a completion hook, and passes each result to OwnedResultCollector.
 */
package feed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.FlowCollector

class MarketingPopupCollector(private val viewModel: AppViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val flow = viewModel.getMarketingPopupInfoUseCase(Unit)
        flow
            .onStart(FlowStartAction(2, null))
            .catch(PopupInfoLoadHandler(null, viewModel, 0))
            .onCompletion(ErrorRouter(2, null) as suspend FlowCollector<Nothing>.(Throwable?) -> Unit)
            .collect(OwnedResultCollector(viewModel))
    }
}
