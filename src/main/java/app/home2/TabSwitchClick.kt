/*
 * Switches the pager on click: index 0 selects page 0, and any other index selects page 1.
 */
package app.home2

import android.view.View

import app.binding.MainTabsBinding2

class TabSwitchClick(private val binding: MainTabsBinding2, private val index: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        when (index) {
            0 -> binding.pager.setCurrentItem(0)
            else -> binding.pager.setCurrentItem(1)
        }
    }
}
