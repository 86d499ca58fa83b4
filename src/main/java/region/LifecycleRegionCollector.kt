/*
 * Runs RegionFlowCollector each time the fragment's lifecycle reaches CREATED and cancels it when
 * the lifecycle drops below that state; collect suspends until the lifecycle is destroyed.
 */
package region

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import io.ixteto.ui.v2.userregion.RegionSelectionFragment
import kotlinx.coroutines.CoroutineScope

internal class LifecycleRegionCollector(
    private val fragment: RegionSelectionFragment,
) {
    suspend fun collect() {
        fragment.repeatOnLifecycle(Lifecycle.State.CREATED) {
            (RegionFlowCollector(fragment, null) as suspend CoroutineScope.() -> Unit).invoke(this)
        }
    }

}
