/*
 * Gives a ViewPager2 one page per controller in TabsSupplier.FRAGMENTS_PROVIDER's list, which is
 * built on first access and cached by this adapter.
 */
package app.search3

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.search.browser2.BaseSearchBrowserController
import androidx.viewpager2.adapter.FragmentStateAdapter

class SearchPagerAdapter(fm: FragmentManager, lifecycle: Lifecycle)
    : FragmentStateAdapter(fm,lifecycle) {

    val fragmentsLazy = lazy(TabsSupplier.FRAGMENTS_PROVIDER)
    val titlesLazy = lazy(TabsSupplier.TITLES_PROVIDER)

    override fun getItemCount(): Int {
        return fragmentsLazy.value.size
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        (fragmentsLazy.value as MutableList<*>).clear()
        super.onDetachedFromRecyclerView(recyclerView)
    }

    override fun createFragment(position: Int): Fragment {
        // The position indexes the cached list in TabsSupplier order (0 all, 1 hashtag, 2 profile,
        // 3 sound), so repeated calls for a position return the same instance.
        return fragmentsLazy.value[position] as BaseSearchBrowserController<*>
    }
}
