/*
 * Feeds the SearchViewModel's effects to PlayerStateHandler, which is cancelled mid-way when a
 * newer effect arrives.
 */
package app.calendar.search

import app.viewmodel.effects
import kotlinx.coroutines.flow.collectLatest

class PlayerStateCollector(private val fragment: SearchResultFragment) {

    suspend fun run() =
        fragment.playerViewModel
            .effects.collectLatest(
                PlayerStateHandler(fragment, null)
            )
}
