/*
 * Shows each mission pair in the two mission views and logs how many attendance days passed.
 */
package ui.mission

import progress.Mission1Data
import progress.MissionBase
import io.ixteto.ui.fragments.main.benefits.mission.MissionFragment
import kotlinx.coroutines.flow.FlowCollector
import lz.f0_2
import app.analytics4.MissionCountEvent

class MissionProgressCollector(private val fragment: MissionFragment) : FlowCollector<Pair<*, *>?> {
    override suspend fun emit(it: Pair<*, *>?) {
        // Null pairs are skipped; first must be Mission1Data and second a MissionBase, or the
        // casts fail.
        if (it != null) {
            val w = fragment.binding!!
            w.missionOne.setMissionData(it.first as MissionBase)
            w.missionTwo.setMissionData(it.second as MissionBase)
            f0_2.trackEvent(
                MissionCountEvent(
                    fragment.getStore().getStoredValue(),
                    (it.first as Mission1Data).items.count { it.passed },
                    27
                )
            )
        }
    }
}
