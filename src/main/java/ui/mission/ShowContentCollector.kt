/*
 * Makes exactly one of the content layout and the mission info view visible: true shows the info
 * view, false the content.
 */
package ui.mission

import android.view.View
import io.ixteto.ui.fragments.main.benefits.mission.MissionFragment
import kotlinx.coroutines.flow.FlowCollector

class ShowContentCollector(private val fragment: MissionFragment) : FlowCollector<Boolean> {
    override suspend fun emit(it: Boolean) {
        val w = fragment.binding!!
        w.layoutContent.apply {
            // INVISIBLE keeps the hidden view's space in the layout.
            visibility = if (it) View.INVISIBLE else View.VISIBLE
        }
        w.missionInfo.root.apply {
            visibility = if (it.not()) View.INVISIBLE else View.VISIBLE
        }
    }
}
