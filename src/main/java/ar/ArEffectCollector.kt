/*
 * Passes each soundsFlow value to ArEffectSubscriber and drops unfinished work when a newer value
 * arrives.
 */
package ar

import kotlinx.coroutines.flow.collectLatest

class ArEffectCollector(private val fragment: ArBottomSheetFragment) {
    suspend fun collect() {
        fragment.effectViewModel.soundsFlow.collectLatest(ArEffectSubscriber(fragment))
    }
}
