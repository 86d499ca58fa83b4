/*
 * Submits each list emitted by the view model's empty flow to the fragment's history adapter.
 */
package search.pick3rd

import t4.collectFlow
import io.ixteto.ui.v2.search.tab.pick.tab.tab3rd.SearchPick3rdFragment

internal suspend fun collectEmpty(fragment: SearchPick3rdFragment) {
    collectFlow(fragment.viewModel.emptyFlow) { items ->
        fragment.historyAdapter.submitList(items)
    }
}
