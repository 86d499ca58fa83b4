/*
 * Runs MissionLifecycleBlock each time the fragment is resumed and cancels it when it leaves that
 * state.
 */
package ui.mission

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import io.ixteto.ui.fragments.main.benefits.mission.MissionFragment

class MissionLifecycleCollector(private val fragment: MissionFragment) {
    suspend fun collect() {
        fragment.repeatOnLifecycle(Lifecycle.State.RESUMED, MissionLifecycleBlock(fragment))
    }
}
