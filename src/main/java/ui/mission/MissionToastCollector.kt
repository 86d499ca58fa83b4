/*
 * Answers every dialog event, whatever it holds, with one alarm toast whose action is
 * MissionNavigationAction 1, which goes back.
 */
package ui.mission

import io.ixteto.ui.fragments.main.benefits.mission.MissionFragment
import kotlinx.coroutines.flow.FlowCollector
import me.DialogEvent
import app.util2.CoroutineLauncher

class MissionToastCollector(private val fragment: MissionFragment) : FlowCollector<DialogEvent> {
    override suspend fun emit(it: DialogEvent) {
        val context = fragment.requireContext()
        CoroutineLauncher.showAlarmToast(context, MissionNavigationAction(fragment, 1), 3)
    }
}
