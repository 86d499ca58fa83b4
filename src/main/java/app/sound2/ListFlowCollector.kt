/*
 * Feeds each listState value to ListCollector and drops any unfinished handling when a newer value
 * arrives.
 */
package app.sound2

import kotlinx.coroutines.flow.collectLatest

class ListFlowCollector(private val fragment: MusicMainFragment) {
    suspend fun run() {
        fragment.baseInternal.listState.collectLatest(ListCollector(fragment))
    }
}
