/*
 * Supplies a pager with a fixed list of one PointsFragment, built once when the adapter is
 * constructed, and answers both the page count and each page from that list.
 */
package pagers

import adapter.BaseFragmentAdapter
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import home.PointsFragment

class FragmentPagerAdapter(
    fm: FragmentManager,
    lifecycle: Lifecycle
) : BaseFragmentAdapter(
    fm,
    lifecycle
) {
    override fun getItemCount(): Int {
        return fragments.size
    }

    private val fragments: List<Fragment> = listOf(
        PointsFragment()
    )

    /**
     * Returns the stored instance rather than a new one; any position other than 0 throws
     * IndexOutOfBoundsException.
     */
    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }
}
