/*
 * Feeds the view model's events flow into a SelectCollector via collectLatest.
 */
package app.ixderen

import kotlinx.coroutines.flow.collectLatest

class EventFlowCollector(private val fragment: SearchHistoryFragment) {

    suspend fun collect() {
        fragment.viewModel.events.collectLatest(
           action =  SelectCollector(fragment)
        )
    }
}
