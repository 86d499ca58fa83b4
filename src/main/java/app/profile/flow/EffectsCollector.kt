/*
 * Collects the view model's effects flow and hands each effect to the fragment's handleEffects
 * through a type-1 collector.
 */
package app.profile.flow

import kotlinx.coroutines.CoroutineScope

class EffectsCollector(
    private val fragment: ProfileFollowFragment
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.viewModel.effectsFlow.collect(
            ProfileFollowCollector(fragment, 1)
        )
    }
}
