/*
 * Hosts the sound search browser tab: it names its stub layout and returns the fragment held in
 * the binding's fragment host.
 */
package app.search.browser2

import io.ixteto.th.R
import io.ixteto.ui.v2.search.browser.tab.sound.SearchBrowserSoundFragment

import app.binding.FragmentHostBinding as SoundFragmentBinding

import app.search.browser3.SearchBrowserFragment

class SearchBrowserSoundController : BaseSearchBrowserController<SoundFragmentBinding>() {

    override fun getStubLayoutId(): Int = R.layout.fragment_search_browser_controller_sound

    override fun getFragment(): SearchBrowserFragment {
        // Throws if the hosted fragment is of another type.
        return binding.fragmentHost.fragment as SearchBrowserSoundFragment
    }
}
