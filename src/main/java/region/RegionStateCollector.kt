/*
 * Keeps the two action buttons in step with the selected region. With nothing selected, the
 * secondary button shows the join prompt with a grey stroke and the primary button is disabled.
 * Once a region is selected, the secondary button shows its path with a purple stroke and the
 * primary button is enabled. ObserveRegionFlowAction wraps this collection as a suspend function
 * taking a scope.
 */
package region

import app.binding.RegionSelectionBaseBinding
import io.ixteto.th.R
import io.ixteto.ui.v2.userregion.RegionSelectionFragment
import kotlinx.coroutines.flow.collectLatest

internal class RegionStateCollector(
    private val fragment: RegionSelectionFragment,
) {
    suspend fun collect() {
        fragment.getRegionViewModel().selectedRegion.collectLatest { selectedRegion ->
            with(fragment.binding as RegionSelectionBaseBinding) {
                if (selectedRegion == null) {
                    secondaryButton.setText(R.string.join_zone_btn)
                    secondaryButton.setStrokeColorResource(R.color.primary_gray_color)
                    primaryButton.isEnabled = false
                } else {
                    // For a triple (a, "Seoul", "Gangnam") the button reads "Seoul > Gangnam"; the
                    // first component is not shown.
                    secondaryButton.text = "${selectedRegion.second} > ${selectedRegion.third}"
                    secondaryButton.setStrokeColorResource(R.color.primary_purple_color)
                    primaryButton.isEnabled = true
                }
            }

        }
    }
}

/** The form RegionFlowCollector launches [RegionStateCollector] in (the continuation is unused). */
class ObserveRegionFlowAction(
    private val fragment: RegionSelectionFragment,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The scope is ignored; this returns only when the selectedRegion flow completes or the
     * calling coroutine is cancelled.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = RegionStateCollector(fragment).collect()
}
