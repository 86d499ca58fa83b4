/*
 * Pager adapter for two home tabs, a recommend page and a following page. Their fragment instances
 * are created once with the adapter, and createFragment returns them by position.
 */
package ui.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle

import app.home2.FollowingFragment
import app.home2.HomeRecommendFragment
import app.ui2.CachelessPagerAdapter

internal class TabsPagerAdapter constructor(
    fm: FragmentManager,
    lifecycle: Lifecycle
) : CachelessPagerAdapter(fm, lifecycle) {
    val fragments: List<Fragment> = arrayOf(
        HomeRecommendFragment(),
        FollowingFragment()
    ).asList()

    override fun getItemCount(): Int = fragments.size
    override fun createFragment(position: Int): Fragment {
        // Positions outside 0..1 throw from the list lookup.
        return fragments[position]
    }

    /** The home screen's tabs, as the child pages of [fragment]. */
    constructor(fragment: Fragment) : this(fragment.childFragmentManager, fragment.lifecycle)
}
