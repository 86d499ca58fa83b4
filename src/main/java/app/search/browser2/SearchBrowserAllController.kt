/*
 * Hosts the All search browser tab: it names its stub layout and returns the fragment held in the
 * binding's fragment host.
 */
package app.search.browser2

import io.ixteto.th.R
import io.ixteto.ui.v2.search.browser.tab.all.SearchBrowserAllFragment

import app.binding.FragmentHostBase

import app.search.browser3.SearchBrowserFragment

class SearchBrowserAllController : BaseSearchBrowserController<FragmentHostBase>() {

    override fun getStubLayoutId(): Int = R.layout.fragment_search_browser_controller_all

    override fun getFragment(): SearchBrowserFragment {
        // Throws if the hosted fragment is of another type.
        return binding.fragmentHost.fragment as SearchBrowserAllFragment
    }
}
