/*
 * Sends each value of the view model's intent flow to the type 1 handler. A newer value cancels a
 * handler still running.
 */
package creator.level

import io.ixteto.ui.fragments.main.benefits.point.level.LevelFragment
import kotlinx.coroutines.flow.collectLatest

suspend fun ObserveEffectCoroutine(fragment: LevelFragment) {
    fragment.viewModel.intentFlow.collectLatest(
        LevelFragmentRefAdapter(receiver = fragment, type = 1)
    )
}
