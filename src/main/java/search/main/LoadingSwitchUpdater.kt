/*
 * Passes a Boolean to the bottom navigation's setActive; throws when binding is null.
 */
package search.main

import io.ixteto.ui.v2.search.main.SearchMainFragment

suspend fun updateLoadingSwitch(value: Boolean, fragment: SearchMainFragment) {
    val binding = fragment.binding
    binding!!.bottomNav.setActive(value)
}
