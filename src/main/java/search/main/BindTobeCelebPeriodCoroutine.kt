/*
 * Passes the celeb-period triple, or null, unchanged to the bottom navigation of the fragment's
 * MainTabsBaseBinding.
 */
package search.main

import app.binding.MainTabsBaseBinding
import io.ixteto.ui.v2.search.main.SearchMainFragment

class BindTobeCelebPeriodCoroutine(private val fragment: SearchMainFragment) {
    operator fun invoke(state: Triple<Long, String, Boolean>?) {
        (fragment.binding as MainTabsBaseBinding).bottomNav.setTobeCelebPeriod(state)
    }
}
