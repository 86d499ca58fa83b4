/*
 * Receives tobeCelebPeriod values and sets each on the bottom navigation, null included. A null
 * value also resets the how-to-get-points text to benefit_wte_lv_1.
 */
package app.benefits

import io.ixteto.th.R
import io.ixteto.ui.fragments.main.benefits.BenefitsFragment
import viewext.setTextRes

class BenefitsPeriodCollector(
    private val fragment: BenefitsFragment
) : suspend (Triple<Long, String, Boolean>?) -> Unit {

    override suspend fun invoke(p: Triple<Long, String, Boolean>?) {

        val tobeCelebPeriod = p

        fragment.binding.bottomNavigation.setTobeCelebPeriod(tobeCelebPeriod)
        if (tobeCelebPeriod == null) {
            fragment.binding.textHowToGetPoint.setTextRes(R.string.benefit_wte_lv_1)
        }
    }
}
