/*
 * Supplies a two-page pager showing a PointFragment and then a LevelFragment, with the page count
 * taken from that list.
 */
package pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import app.ui2.CachelessPagerAdapter
import io.ixteto.ui.fragments.main.benefits.point.level.LevelFragment
import point.ui.PointFragment

class PagerAdapter(
    fm: FragmentManager,
    lifecycle: Lifecycle
) : CachelessPagerAdapter(fm, lifecycle) {


    val fragments: List<Fragment> = arrayListOf(
        PointFragment(),
        LevelFragment()
    )


    override fun getItemCount(): Int = fragments.size


    /**
     * Returns the instance created with the adapter, not a new one, and any position outside 0..1
     * throws IndexOutOfBoundsException.
     */
    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }
}
