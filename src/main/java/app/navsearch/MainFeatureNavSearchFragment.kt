/*
 * Hosts the nav search screen by giving the base controller fragment the
 * fragment_main_feature_nav_search layout as its stub layout.
 */
package app.navsearch

import app.binding.FragmentHostBinding
import app.main.ui.BaseControllerFragment
import io.ixteto.th.R

class MainFeatureNavSearchFragment : BaseControllerFragment<FragmentHostBinding>() {
    val layoutId = R.layout.fragment_main_feature_nav_search
    override fun getStubLayoutId(): Int = layoutId
}
