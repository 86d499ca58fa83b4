/*
 * Supplies the profile's tab pages to a pager from one list built lazily by ProfileTabsFactory, so
 * both the item count and the page instances come from that list.
 */
package app.profile3

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.feed3.BaseProfileFragment
import app.ui2.CachelessPagerAdapter

class ProfileTabsAdapter(fm: FragmentManager, lifecycle: Lifecycle) :
    CachelessPagerAdapter(fm, lifecycle) {
    val fragments: MutableList<BaseProfileFragment> by lazy(ProfileTabsFactory)

    override fun getItemCount(): Int = fragments.size

    // Drop the page fragments once the adapter leaves the pager
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // The lazy list is emptied, not rebuilt, so a reattached adapter reports zero items.
        fragments.clear()
        super.onDetachedFromRecyclerView(recyclerView)
    }

    override fun createFragment(position: Int): Fragment {
        // Returns the prebuilt instance for the position rather than creating a new fragment.
        return fragments[position]
    }
}
