package tabs

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import io.ixteto.th.R

/** Names the tabs of a pager; kind 29: the home feed's Recommend and Following. */
class TabTitleStrategy(private val kind: Int) : TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.setText(if (position == 0) R.string.home_tab_recommend else R.string.home_tab_following)
    }
}
