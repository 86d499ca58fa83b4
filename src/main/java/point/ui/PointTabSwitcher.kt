/*
 * Moves the point screen to its second page. switchType 0 selects tab 1 on the tab layout; any
 * other value sets the view pager to item 1 without smooth scrolling.
 */
package point.ui

import app.binding.TabsBinding2 as ActivityPointBinding
import views.selectTabAt

class PointTabSwitcher(
    private val binding: ActivityPointBinding,
    private val switchType: Int,
) : () -> Unit {
    override fun invoke() {
        when (switchType) {
            0 -> {
                binding.tabLayout.selectTabAt(
                    1,
                )
            }

            else -> {
                binding.viewPager.setCurrentItem(1, false)
            }
        }
    }
}
