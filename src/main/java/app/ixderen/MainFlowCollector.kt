/*
 * Feeds historyState into a LinksCollector via collectLatest; a newer value cancels an unfinished
 * call.
 */
package app.ixderen

import kotlinx.coroutines.flow.collectLatest

class MainFlowCollector(private val fragment: SearchHistoryFragment) {

    suspend fun collect() {
        fragment.viewModel.historyState.collectLatest(
            action = LinksCollector(fragment)
        )
    }
}
