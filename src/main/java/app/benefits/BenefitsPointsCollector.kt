/*
 * Collects the fragment's userInfo.tobeCelebPeriod through FlowExt.collectWith, passing each value
 * to a BenefitsPeriodCollector.
 */
package app.benefits

import flowutil.FlowExt
import io.ixteto.ui.fragments.main.benefits.BenefitsFragment
import kotlinx.coroutines.CoroutineScope

class BenefitsPointsCollector(
    private val fragment: BenefitsFragment
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        FlowExt.collectWith(
            fragment.userInfo.tobeCelebPeriod, BenefitsPeriodCollector(
                fragment
            )
        )
    }
}
