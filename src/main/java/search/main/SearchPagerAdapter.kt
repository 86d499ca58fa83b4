/*
 * Supplies ViewPager2 pages from a lazily built list of two tab fragments, today and popular
 * creators. The page count and each page come from that same list, and a parallel list of title
 * string resources is also held.
 */
package search.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter

class SearchPagerAdapter(
    fm: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fm, lifecycle) {

    /** The pages of [fragment], kept by its child fragment manager. */
    constructor(fragment: Fragment) : this(fragment.childFragmentManager, fragment.lifecycle)
    val todayTabs by lazy(TabListProvider.TODAY_TABS)
    val popularTabs by lazy(TabListProvider.POPULAR_TABS)

    override fun getItemCount(): Int {
        return todayTabs.size
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // After this, getItemCount returns 0, and the lazy list is never rebuilt for this adapter.
        todayTabs.clear()
        super.onDetachedFromRecyclerView(recyclerView)
    }

    override fun createFragment(position: Int): Fragment {
        // Position 0 gives TodayTabFragment and position 1 gives PopularCreatorsTabFragment.
        return todayTabs[position]
    }
}
