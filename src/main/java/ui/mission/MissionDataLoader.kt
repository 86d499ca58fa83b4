/*
 * Feeds each latest loadingState value to ShowContentCollector, cancelling its handling when a
 * newer value arrives.
 */
package ui.mission

import io.ixteto.ui.fragments.main.benefits.mission.MissionFragment
import kotlinx.coroutines.flow.collectLatest

class MissionDataLoader(private val fragment: MissionFragment) {
    suspend fun load() {
        fragment.viewModel.loadingState.collectLatest(ShowContentCollector(fragment)::emit)
    }
}
