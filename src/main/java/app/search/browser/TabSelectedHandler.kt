package app.search.browser

import com.google.android.material.tabs.TabLayout
import io.ixteto.ui.v2.search.main.SearchMainFragment
import io.ixteto.ui.v2.search.tab.pick.SearchPickFragment
import io.ixteto.ui.v2.videogrid.profile.personal.main.PersonalProfileMainFragment

/**
 * The search screens' tab listeners, chosen by [kind] (the binding of the tabs is [binding]): a
 * tab tapped again scrolls its page back to the top. 1 the search main screen's tabs, 2 the celpick
 * tabs, 3 the personal profile's tabs (the page goes back to the top with the app bar expanded).
 */
class TabSelectedHandler(private val binding: Any, private val fragment: Any, private val kind: Int) :
    TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {}

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {
        when (kind) {
            1 -> (fragment as SearchMainFragment).refreshSelectedTab()
            3 -> (fragment as PersonalProfileMainFragment).refreshCurrentTab(true, true)
            else -> (fragment as SearchPickFragment).scheduleScroll()
        }
    }
}
