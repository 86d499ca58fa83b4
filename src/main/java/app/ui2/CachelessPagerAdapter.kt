/*
 * Base ViewPager2 fragment adapter that turns off item prefetch and the RecyclerView view cache
 * before attaching, so neighbouring pages are neither built ahead nor kept off-screen.
 */
package app.ui2

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter

abstract class CachelessPagerAdapter(fm: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fm, lifecycle) {

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        recyclerView.layoutManager?.isItemPrefetchEnabled = false
        recyclerView.setItemViewCacheSize(0)
        super.onAttachedToRecyclerView(recyclerView)
    }
}
