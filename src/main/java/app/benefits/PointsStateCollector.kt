/*
 * Collects the view model's points state with a fragment-bound collector.
 */
package app.benefits

import io.ixteto.ui.fragments.main.benefits.BenefitsFragment

internal suspend fun BenefitsFragment.collectPointsState() {
    viewModel().pointsState.collect(BenefitsStateCollector(this, 1))

}
