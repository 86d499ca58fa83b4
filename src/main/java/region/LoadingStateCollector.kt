/*
 * Forwards each loading value from the region view model to showLoading, cancelling any unfinished
 * call when a newer value arrives.
 */
package region

import io.ixteto.ui.v2.userregion.RegionSelectionFragment
import kotlinx.coroutines.flow.collectLatest

internal class LoadingStateCollector(
    private val fragment: RegionSelectionFragment,
) {
    suspend fun collect() {
        fragment.getRegionViewModel().loading.collectLatest(fragment::showLoading)
    }
}
