/*
 * Collects player events into an EffectAdapter built with 28. Plain collect handles events one at
 * a time without cancelling earlier ones.
 */
package app.sound2

import effects2.EffectAdapter

internal class CollectPlayerEventsCoroutine(private val fragment: MusicMainFragment) {

    suspend operator fun invoke() {
        fragment.player.playerEvents
            .collect(EffectAdapter(fragment, 28))
    }
}
