/*
 * Resets the list to the default picks, clears the loading and empty rows, then reloads creators.
 */
package search.pick3rd

import app.search.pick2.SearchPickAdapter
import launcher.launchLoad

internal fun PickViewModel.refresh() {
    launchLoad {
        loading.value = emptyList()
        empty.value = emptyList()
        items.emit(SearchPickAdapter.defaultItems())

        loadTodayCreators()
    }
}
