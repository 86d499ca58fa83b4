/*
 * Builds a home-screen dependency when invoked. Kind 0 gives a pager adapter bound to the
 * fragment's child manager and view lifecycle. Any other kind gives the scoped points view model.
 */
package app.home2

import io.ixteto.ui.v2.home.HomeFragment

import app.bundle.scopeOf

import pagers.HomePagerAdapter

class HomeTabProvider(private val fragment: HomeFragment, private val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                val fragment = fragment
                HomePagerAdapter(fragment.childFragmentManager, fragment.viewLifecycleOwner.lifecycle)
            }
            else -> {
                scopeOf(fragment).get<FancPointsViewModel>()
            }
        }
    }
}
