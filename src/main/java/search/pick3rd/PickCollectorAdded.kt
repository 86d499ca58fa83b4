/*
 * Submits each list emitted by the view model's items flow to the fragment's pick adapter.
 */
package search.pick3rd

import t4.collectFlow
import io.ixteto.ui.v2.search.tab.pick.tab.tab3rd.SearchPick3rdFragment

internal suspend fun collectItems(fragment: SearchPick3rdFragment) {
    collectFlow(fragment.viewModel.itemsFlow) { items ->
        fragment.pickAdapter.submitList(items)
    }
}
