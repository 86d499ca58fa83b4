/*
 * Sets the view model's three lists from loaded creators inside launchLoad; the empty list is
 * cleared in both branches.
 */
package search.pick3rd

import app.search.pick2.SearchPickAdapter
import launcher.launchLoad

internal fun PickViewModel.showCreators(creators: List<Any>) {
    launchLoad {
        if (creators.isEmpty()) {
            items.value = emptyList()
            empty.value = emptyList()
            // One Unit entry gives the empty-state adapter a single row.
            loading.value = listOf(Unit)
        } else {
            loading.value = emptyList()
            empty.value = emptyList()
            val pickItems = SearchPickAdapter.toPickItems(creators)
            items.emit(pickItems)
        }
    }
}
