/*
 * Loads wallet history by collecting the use case's flow into a BrireRiaCollector, with start,
 * error and completion actions attached. collect suspends until the flow ends.
 */
package app.wallet

import common.CommonFlowActions
import shared.SharedFlowActions
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion

class WalletHistoryCollector(
    private val viewModel: WalletViewModel
) {
    suspend fun collect() {
        val historyFlow = viewModel.getBrireRiaUseCase.invoke(Unit)
        val startedFlow = historyFlow.onStart(WalletFlowActions(2, null))
        val handledFlow = startedFlow.catch(CommonFlowActions(23, null))
        // Because onCompletion sits after catch, an error that catch handled reaches it as a
        // normal completion, unless the catch action rethrows.
        val resultFlow = handledFlow.onCompletion(SharedFlowActions(3, null))
        resultFlow.collect(BrireRiaCollector(viewModel))
    }
}
