/*
 * Collects loadEffectState with collectLatest, so each new value cancels the previous handling.
 */
package app.sound2

import kotlinx.coroutines.flow.collectLatest

class EffectLoadCoroutine(private val fragment: MusicMainFragment) {
    suspend fun run() {
        fragment.baseInternal.loadEffectState.collectLatest(LoadEffectCollector(fragment))
    }
}
