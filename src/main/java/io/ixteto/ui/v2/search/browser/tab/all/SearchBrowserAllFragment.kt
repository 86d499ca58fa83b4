/*
 * A search browser tab whose only change to the base fragment is a Koin-supplied SearchViewModel.
 */
package io.ixteto.ui.v2.search.browser.tab.all

import org.koin.androidx.viewmodel.ext.android.viewModel
import app.pages2.SearchViewModel
import app.search.browser3.SearchBrowserFragment as BaseSearchBrowserTabFragment

class SearchBrowserAllFragment : BaseSearchBrowserTabFragment() {

    override val viewModel: SearchViewModel by viewModel()

}
