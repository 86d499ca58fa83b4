/*
 * Suspends, forwarding each dispatcher child effect to the fragment's handler.
 */
package sound.mapping

suspend fun collectMappings(fragment: ThemeMusicFragment) {
    val flow = fragment.actionDispatcher.childEffects
    flow.collect(EffectCollector(fragment, 0))
}
