package io.ixteto.ui.v2.search.tab.pick.tab.tab3rd

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import search.pick3rd.PickViewModel
import search.pick3rd.collectEmpty
import search.pick3rd.collectItems
import search.pick3rd.collectLoading
import search.pick3rd.refresh as reloadWinners

/** While the tab is started: the winners, the "none yet" row and the history rows into their sections. */
suspend fun SearchPick3rdFragment.collectWhenStarted() {
    val fragment = this
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        coroutineScope {
            launch { collectItems(fragment) }
            launch { collectLoading(fragment) }
            launch { collectEmpty(fragment) }
        }
    }
}

/** Shows the placeholders and loads the winners again (the pager leaves the tab). */
fun PickViewModel.reset() = reloadWinners()
