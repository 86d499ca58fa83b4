package tabs

import com.google.android.material.tabs.TabLayoutMediator

/** Sets up a TabLayout's tab for a pager position, for Material's TabLayoutMediator. */
interface TabConfigurator : TabLayoutMediator.TabConfigurationStrategy {
    fun configureTab(tab: Tab, i: Int)

    override fun onConfigureTab(tab: Tab, position: Int) = configureTab(tab, position)
}
