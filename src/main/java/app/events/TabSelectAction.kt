/*
 * Moves the pager when invoked: kind 0 selects tab index 1, and any other kind jumps the view
 * pager to page 0.
 */
package app.events

import app.binding.TabPagerBinding
import extensions.selectTabAt

class TabSelectAction(
    private val binding: TabPagerBinding,
    private val kind: Int
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> selectTabAt(binding.tabLayout, 1)
            else -> binding.viewPager.setCurrentItem(0)
        }
    }
}
