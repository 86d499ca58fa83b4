/*
 * Collects the feed view model's effects through effect collector kind 3.
 */
package app.home2

import app.home.EffectCollector

internal suspend fun HomeFragment2.observeEvents() {
    feedViewModel.effects.collect(EffectCollector(3, this))
}
