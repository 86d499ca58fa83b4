/*
 * Routes each soundRows emission to MusicCategoryCollector and restarts it when a newer list
 * arrives.
 */
package app.sound2

import kotlinx.coroutines.flow.collectLatest

class UpdateFlowCollector(private val fragment: MusicMainFragment) {
    suspend fun run() {
        fragment.baseInternal.soundRows.collectLatest(MusicCategoryCollector(fragment))
    }
}
