/*
 * Popular creator search screen: inflates its controller stub and finds the
 * SearchPopularCreatorFragment in the pager container. getFragment reads binding, so it needs
 * isFragmentInitialized() first.
 */
package app.search.controller

import app.binding.BaseFragmentHostBinding
import io.ixteto.th.R
import io.ixteto.ui.v2.search.tab.popularCreator.SearchPopularCreatorFragment
import search.BaseSearchFragment

class SearchPopularCreatorController : SearchControllerBase<BaseFragmentHostBinding>() {
    val layoutId: Int = R.layout.fragment_search_controller_popular_creator
    override fun getStubLayoutId(): Int = layoutId
    override fun getFragment(): BaseSearchFragment<*> = binding.pagerContainer.getFragment<SearchPopularCreatorFragment>()
}
