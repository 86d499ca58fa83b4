/*
 * Collects missionData, passing each latest pair to MissionProgressCollector; a newer pair cancels
 * the previous one's handling.
 */
package ui.mission

import io.ixteto.ui.fragments.main.benefits.mission.MissionFragment
import kotlinx.coroutines.flow.collectLatest

class MissionStateObserver(private val fragment: MissionFragment) {
    suspend fun observe() {
        fragment.viewModel.missionData.collectLatest(MissionProgressCollector(fragment)::emit)
    }
}
