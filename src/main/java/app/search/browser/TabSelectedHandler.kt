package app.search.browser

import com.google.android.material.tabs.TabLayout
import io.ixteto.ui.v2.search.main.SearchMainFragment
import io.ixteto.ui.v2.search.tab.pick.SearchPickFragment

/**
 * The search screens' tab listeners, chosen by [kind] (the binding of the tabs is [binding]): a
 * tab tapped again scrolls its page back to the top. 1 the search main screen's tabs, 2 the celpick
 * tabs.
 */
class TabSelectedHandler(private val binding: Any, private val fragment: Any, private val kind: Int) :
    TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {}

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {
        when (kind) {
            1 -> (fragment as SearchMainFragment).refreshSelectedTab()
            else -> (fragment as SearchPickFragment).scheduleScroll()
        }
    }
}
