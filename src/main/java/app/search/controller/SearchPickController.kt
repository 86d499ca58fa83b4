/*
 * Search pick screen: inflates the pick controller stub and finds its SearchPickFragment in the
 * fragment container. It reads binding, so call it only after isFragmentInitialized() is true.
 */
package app.search.controller

import app.binding.AbstractFragmentHostBinding
import io.ixteto.th.R
import io.ixteto.ui.v2.search.tab.pick.SearchPickFragment
import search.BaseSearchFragment

class SearchPickController : SearchControllerBase<AbstractFragmentHostBinding>() {
    val layoutId: Int = R.layout.fragment_search_controller_pick
    override fun getStubLayoutId(): Int = layoutId
    override fun getFragment(): BaseSearchFragment<*> = binding.fragmentContainer.getFragment<SearchPickFragment>()
}
