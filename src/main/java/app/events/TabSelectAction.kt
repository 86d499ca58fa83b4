package app.events

import app.binding.TabPagerBinding
import extensions.selectTabAt

/** The pick detail pager's page change (tj.PageChangeListener 2) names it so: kind 1 takes the pager back to page 0. */
typealias BindingCallback = TabSelectAction

class TabSelectAction(
    private val binding: TabPagerBinding,
    private val kind: Int
) : () -> Unit {

    /**
     * Kind 0 selects tab 1 through the tab layout; any other kind moves the pager straight to page
     * 0.
     */
    override fun invoke() {
        when (kind) {
            0 -> selectTabAt(binding.tabLayout, 1)
            else -> binding.viewPager.setCurrentItem(0)
        }
    }
}
