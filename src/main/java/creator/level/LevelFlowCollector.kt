package creator.level

import io.ixteto.ui.fragments.main.benefits.point.level.LevelFragment
import t4.collectWith

/**
 * Collects the level state flow of the fragment's view model
 */
internal suspend fun LevelFlowCollector(fragment: LevelFragment) {
    // The state is collected with a LevelStateCollector built from the fragment and the mode value
    // 2.
    val viewModel = fragment.levelViewModel()
    viewModel.levelState.collectWith(LevelFragmentRefAdapter(fragment, 2))
}
