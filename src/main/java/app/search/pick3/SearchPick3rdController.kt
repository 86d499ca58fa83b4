/*
 * Ties the third search pick tab to layout fragment_search_pick_controller_3rd and to its hosted
 * SearchPick3rdFragment.
 */
package app.search.pick3

import app.binding.BaseTertiaryFragmentBinding
import io.ixteto.th.R
import io.ixteto.ui.v2.search.tab.pick.tab.tab3rd.SearchPick3rdFragment
import recycler.RecyclerFragment

class SearchPick3rdController :
    BaseSearchPickController<BaseTertiaryFragmentBinding>() {
    override fun getStubLayoutId() = R.layout.fragment_search_pick_controller_3rd

    /**
     * Fetched from the container on each access, never stored; isFragmentInitialized probes it
     * through runCatching.
     */
    override val pickFragment: RecyclerFragment<*>
        get() = binding.fragmentContainer.getFragment<SearchPick3rdFragment>()
}
