/*
 * Feeds each tab title from the shared view model into a BenefitsTabTitleJob that runs as a child
 * of the caller's scope.
 */
package app.benefits

import io.ixteto.ui.fragments.main.benefits.BenefitsFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class BenefitsChannelCollector(
    private val fragment: BenefitsFragment
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // Each received title is handled in its own coroutine
        for (tabTitle in fragment.getSharedViewModel().tabTitles) {
            coroutineScope.launch {
                // The job gets the launched coroutine's own scope, not the outer one.
                BenefitsTabTitleJob(fragment, tabTitle)(this)
            }
        }
    }
}
