/*
 * Submits each list emitted by the view model's loading flow to the fragment's empty-state
 * adapter.
 */
package search.pick3rd

import t4.collectFlow
import io.ixteto.ui.v2.search.tab.pick.tab.tab3rd.SearchPick3rdFragment

internal suspend fun collectLoading(fragment: SearchPick3rdFragment) {
    collectFlow(fragment.viewModel.loadingFlow) { items ->
        fragment.emptyStateAdapter.submitList(items)
    }
}
