package paging

import androidx.viewpager2.widget.ViewPager2
import io.ixteto.ui.v2.search.tab.pick.SearchPickFragment
import app.search.pick3.getPickFragment

/** The pagers' page listeners by kind: 2 the celeb pick screen, whose shown tab hears its page. */
class PageSelectedCallback(private val target: Any, private val kind: Int) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        when (kind) {
            2 -> {
                val tab = (target as SearchPickFragment).pagerAdapter.getFragment(position)
                if (tab.isFragmentInitialized()) tab.getPickFragment().onPageSelected(position)
            }
        }
    }
}
