package paging

import androidx.viewpager2.widget.ViewPager2
import io.ixteto.ui.v2.search.tab.pick.SearchPickFragment
import app.search.pick3.getPickFragment
import androidx.lifecycle.lifecycleScope
import app.profile3.ProfileTabsAdapter
import io.ixteto.ui.v2.videogrid.profile.personal.main.PersonalProfileMainFragment

/**
 * The pagers' page listeners by kind: 2 the celeb pick screen, whose shown tab hears its page; 3 the own profile's
 * tabs, whose selected tab hears its page once it is shown (a tab not yet created is created by the page change).
 */
class PageSelectedCallback(private val target: Any, private val kind: Int) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        when (kind) {
            2 -> {
                val tab = (target as SearchPickFragment).pagerAdapter.getFragment(position)
                if (tab.isFragmentInitialized()) tab.getPickFragment().onPageSelected(position)
            }
            3 -> {
                val tab = ((target as PersonalProfileMainFragment).pagerAdapter.value as ProfileTabsAdapter).fragments[position]
                tab.lifecycleScope.launchWhenResumed { tab.onPageSelected(position) }
            }
        }
    }
}
