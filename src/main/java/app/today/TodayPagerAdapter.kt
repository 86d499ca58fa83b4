/*
 * ViewPager2 adapter whose pages are the three search-pick controllers from TodayTabsProvider,
 * with the matching title resources exposed through todayTabs.
 */
package app.today

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.search.pick3.BaseSearchPickController

class TodayPagerAdapter(fm: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fm, lifecycle) {

    /** The pager of a screen's child fragments. */
    constructor(fragment: Fragment) : this(fragment.childFragmentManager, fragment.lifecycle)

    /**
     * Built once per adapter; createFragment hands out these same instances rather than new ones.
     */
    private val pickTabs by lazy(TodayTabsProvider.PICK_TABS)
    private val celebTabs by lazy(TodayTabsProvider.CELEB_TABS)

    /** The tabs' titles (string resources), in the pages' order. */
    val todayTabs: Lazy<List<Any>> = lazy { celebTabs }

    /**
     * An index outside 0..2, or any index after the list is cleared, throws
     * IndexOutOfBoundsException.
     */
    fun getFragment(index: Int) = pickTabs[index] as BaseSearchPickController<*>

    override fun getItemCount(): Int {
        return pickTabs.size
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        (pickTabs as MutableList<*>).clear()
        super.onDetachedFromRecyclerView(recyclerView)
    }

    override fun createFragment(position: Int): Fragment {
        return getFragment(position)
    }
}
