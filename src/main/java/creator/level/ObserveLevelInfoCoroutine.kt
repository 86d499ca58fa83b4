/*
 * Renders each level info through the type 0 handler. Newer info cancels a render that is still
 * running.
 */
package creator.level

import io.ixteto.ui.fragments.main.benefits.point.level.LevelFragment
import kotlinx.coroutines.flow.collectLatest

suspend fun ObserveLevelInfoCoroutine(fragment: LevelFragment) {
    fragment.viewModel.levelInfoFlow.collectLatest(
        LevelFragmentRefAdapter(receiver = fragment, type = 0)
    )
}
