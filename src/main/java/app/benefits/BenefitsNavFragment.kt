/*
 * Gives BaseControllerFragment the benefits nav layout as its stub layout id.
 */
package app.benefits

import app.binding.FragmentHostBinding
import io.ixteto.th.R
import app.main.ui.BaseControllerFragment

class BenefitsNavFragment : BaseControllerFragment<FragmentHostBinding>() {
    override fun getStubLayoutId(): Int = R.layout.fragment_main_feature_nav_benefits
}
