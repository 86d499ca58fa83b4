/*
 * Ties the second search pick tab to layout fragment_search_pick_controller_2nd and to its hosted
 * SearchPick2ndFragment.
 */
package app.search.pick3

import app.binding.FragmentHostAltBase
import io.ixteto.th.R
import io.ixteto.ui.v2.search.tab.pick.tab.tab2nd.SearchPick2ndFragment
import recycler.RecyclerFragment

class SearchPick2ndController : BaseSearchPickController<FragmentHostAltBase>() {
    override fun getStubLayoutId() = R.layout.fragment_search_pick_controller_2nd

    /**
     * Fetched from the container on each access, never stored; isFragmentInitialized probes it
     * through runCatching.
     */
    override val pickFragment: RecyclerFragment<*>
        get() = binding.fragmentContainer.getFragment<SearchPick2ndFragment>()
}
