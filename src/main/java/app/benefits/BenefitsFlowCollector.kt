/*
 * Collects the events view model's effects with BenefitsFunctionReference mode 0, which turns
 * refresh effects into the swipe-to-refresh spinner state.
 */
package app.benefits

import flowutil.FlowExt
import io.ixteto.ui.fragments.main.benefits.BenefitsFragment
import kotlinx.coroutines.CoroutineScope

class BenefitsFlowCollector(
    private val fragment: BenefitsFragment
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        FlowExt.collectWith(
            fragment.getEventsViewModel().effects, BenefitsFunctionReference(
                fragment, 0
            )
        )
    }
}
