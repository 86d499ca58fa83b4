package ixlania

import app.feed.action.Refresh
import kotlinx.coroutines.flow.FlowCollector
import app.viewmodel.dispatch

internal class IxlaNiaStateCollector(
    private val viewModel: IxlaNiaViewModel
) : FlowCollector<String> {

    /**
     * Ignores values while loadJob is set, so a refresh never starts on top of a running load.
     */
    override suspend fun emit(value: String) {
        // Reload only when no load is running and the state is "NONE"
        if (
            viewModel.loadJob == null
            && value == "NONE"
        ) {
            viewModel.dispatch(Refresh.INSTANCE)
        }
    }
}
