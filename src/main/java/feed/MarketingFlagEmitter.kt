/*
 * Runs in a coroutine and writes the given marketing consent answer into the view model's
 * marketingAcceptedState.
 */
package feed

import kotlinx.coroutines.CoroutineScope

class MarketingFlagEmitter(private val viewModel: AppViewModel, private val marketingAccepted: Boolean) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.marketingAcceptedState.emit(marketingAccepted)
    }
}
