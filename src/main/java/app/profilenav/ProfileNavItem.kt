/*
 * Supplies the profile navigation layout as the stub layout id its base fragment asks for through
 * getStubLayoutId.
 */
package app.profilenav

import app.binding.FragmentHostBinding
import app.main.ui.BaseControllerFragment
import io.ixteto.th.R

class ProfileNavItem : BaseControllerFragment<FragmentHostBinding>() {

    val layoutRes: Int = R.layout.fragment_main_feature_nav_profile

    override fun getStubLayoutId(): Int {
        return layoutRes
    }
}
