/*
 * Passes feed-delete flow values to IxlaNiaStateCollector, and collectLatest cancels unfinished
 * handling when newer values arrive.
 */
package ixlania

import kotlinx.coroutines.flow.collectLatest

internal class ObserveFeedsCollector(
    private val viewModel: IxlaNiaViewModel
) {
    suspend operator fun invoke() {
        viewModel.appViewModel.feedDeleteFlow.collectLatest(IxlaNiaStateCollector(viewModel)::emit)
    }
}
