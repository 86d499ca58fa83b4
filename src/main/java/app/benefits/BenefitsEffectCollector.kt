/*
 * Hands the events view model's uiState and a BenefitsStateRenderer bound to the fragment to
 * FlowExt.collectWith, inside the caller's coroutine.
 */
package app.benefits

import flowutil.FlowExt
import io.ixteto.ui.fragments.main.benefits.BenefitsFragment
import kotlinx.coroutines.CoroutineScope

class BenefitsEffectCollector(
    private val fragment: BenefitsFragment
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        FlowExt.collectWith(
            fragment.getEventsViewModel().uiState, BenefitsStateRenderer(
                fragment
            )
        )
    }
}
