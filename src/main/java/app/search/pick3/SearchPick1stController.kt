/*
 * Ties the first search pick tab to layout fragment_search_pick_controller_1st and to its hosted
 * SearchPick1stFragment.
 */
package app.search.pick3

import app.binding.SearchPick1stBinding
import io.ixteto.th.R
import io.ixteto.ui.v2.search.tab.pick.tab.tab1st.SearchPick1stFragment
import recycler.RecyclerFragment

class SearchPick1stController :
    BaseSearchPickController<SearchPick1stBinding>() {
    override fun getStubLayoutId() = R.layout.fragment_search_pick_controller_1st

    /**
     * Fetched from the container on each access, never stored; isFragmentInitialized probes it
     * through runCatching.
     */
    override val pickFragment: RecyclerFragment<*>
        get() = binding.fragmentContainer.getFragment<SearchPick1stFragment>()
}
