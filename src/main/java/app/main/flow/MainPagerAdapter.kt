/*
 * Pages a fixed list of four navigation fragments through CachelessPagerAdapter. createFragment
 * hands back the same instance for a position each time it is asked. The list is emptied once the
 * adapter leaves its RecyclerView.
 */
package app.main.flow

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.benefits.BenefitsNavFragment
import app.home.HomeNavFragment
import app.main.ui.BaseControllerFragment
import app.navsearch.MainFeatureNavSearchFragment
import app.profilenav.ProfileNavItem
import app.ui2.CachelessPagerAdapter
import timber.log.Timber

internal class MainPagerAdapter(
    fm: FragmentManager,
    lifecycle: Lifecycle
) : CachelessPagerAdapter(fm, lifecycle) {

    /**
     * The list order sets the page positions: 0 is HomeNavFragment and 3 is ProfileNavItem.
     */
    private val fragments = arrayListOf<BaseControllerFragment<*>>(
        HomeNavFragment(),
        MainFeatureNavSearchFragment(),
        BenefitsNavFragment(),
        ProfileNavItem()
    )

    override fun getItemCount(): Int = fragments.size

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        Timber.d("onAttachedToRecyclerView")
    }


    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // After this clear, getItemCount returns zero.
        fragments.clear()
        super.onDetachedFromRecyclerView(recyclerView)
        Timber.d("onDetachedFromRecyclerView")
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }
}
