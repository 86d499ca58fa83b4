package app.wallet

import common.CommonFlowActions
import shared.SharedFlowActions

class WalletHistoryCollector(
    private val viewModel: WalletViewModel
) {
    suspend fun collect() {
        // The cast fails if the use case returns something other than oz.g_2.
        val historyFlow = viewModel.getBrireRiaUseCase.p(Unit) as kotlinx.coroutines.flow.Flow
        // Each stage wraps the previous flow, so the step order is the order the actions apply.
        val startedFlow = oz.v_2(WalletFlowActions(2, null), historyFlow)
        val handledFlow = oz.x_2(startedFlow, CommonFlowActions(23, null))
        val resultFlow = oz.t_2(handledFlow, SharedFlowActions(3, null))
        resultFlow.collect(WalletHistoryFlowCollector(viewModel))
    }
}
