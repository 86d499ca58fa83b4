/*
 * A search browser tab whose only change to the base fragment is a Koin-supplied
 * SoundSearchViewModel.
 */
package io.ixteto.ui.v2.search.browser.tab.sound

import org.koin.androidx.viewmodel.ext.android.viewModel
import app.search.browser3.SearchBrowserFragment as BaseSearchBrowserTabFragment
import aldatix.SoundSearchViewModel

class SearchBrowserSoundFragment : BaseSearchBrowserTabFragment() {
    override val viewModel: SoundSearchViewModel by viewModel()

}
