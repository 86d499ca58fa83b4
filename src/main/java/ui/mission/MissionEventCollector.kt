/*
 * Sends each latest dialog event to MissionToastCollector; a newer event cancels the toast call
 * still running.
 */
package ui.mission

import io.ixteto.ui.fragments.main.benefits.mission.MissionFragment
import kotlinx.coroutines.flow.collectLatest

class MissionEventCollector(private val fragment: MissionFragment) {
    suspend fun collect() {
        fragment.viewModel.dialogEvents.collectLatest(MissionToastCollector(fragment)::emit)
    }
}
