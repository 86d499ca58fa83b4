/*
 * Feeds the view model's item flow into ItemAdapterUpdateFunction; collectLatest cancels an older
 * list's handler that is still running when a newer list arrives.
 */
package app.profile.sync

import kotlinx.coroutines.flow.collectLatest

internal class ItemAdapterUpdater(
    private val viewModel: OtherProfileViewModel
) {
    
    suspend operator fun invoke() {
        viewModel.itemsFlow.collectLatest(ItemAdapterUpdateFunction(viewModel))
    }
}
