package tabs

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/** Sets up a TabLayout's tab for a pager position, for Material's TabLayoutMediator. */
interface TabConfigurator : TabLayoutMediator.TabConfigurationStrategy {
    fun configureTab(tab: TabLayout.Tab, i: Int)

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) = configureTab(tab, position)
}
