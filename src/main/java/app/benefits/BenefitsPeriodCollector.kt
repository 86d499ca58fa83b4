package app.benefits

import io.ixteto.th.R
import io.ixteto.ui.fragments.main.benefits.BenefitsFragment
import util.LazyValues

class BenefitsPeriodCollector(
    private val fragment: BenefitsFragment
) : suspend (Pair<*, *>?) -> Unit {

    override suspend fun invoke(p: Pair<*, *>?) {

        val tobeCelebPeriod = p

        // The period is passed on as received, null included.
        fragment.binding!!.member.setTobeCelebPeriod(tobeCelebPeriod)
        // With no period, the how-to-get-points text falls back to the level 1 string.
        if (tobeCelebPeriod == null) {
            LazyValues.setTextResource(fragment.binding!!.textHowToGetPoint, R.string.benefit_wte_lv_1)
        }
    }
}
