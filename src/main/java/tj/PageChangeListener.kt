/*
 * Holds one ViewPager2 page callback for three screens. kind selects the behaviour, and first and
 * second carry objects that each branch casts to fixed types. A kind matched only in the other
 * callback does nothing there.
 */
package tj

import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.NavigationHelpers
import app.events.TabSelectAction
import io.ixteto.ui.v2.search.main.SearchMainFragment
import io.ixteto.ui.v2.search.tab.pick.detail.PickDetailActivity
import mi.PositionCallback
import app.binding.ActivityPickDetailBinding
import app.binding.BottomSheetOnboardingBinding
import app.binding.FragmentSearchMainBinding
import pe.PagerFragmentAdapter

class PageChangeListener(
    val kind: Int,
    val first: Any,
    val second: Any,
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        when (kind) {
            0 -> {
                val binding = first as BottomSheetOnboardingBinding
                val sheet = second as OnboardingBottomSheet
                // Once the scroll settles, the first and last pages jump back into the real range.
                when {
                    // Mid-scroll frames are ignored, so the jump happens only on a settled page.
                    positionOffset != ZERO_OFFSET -> return
                    // START_PAGE here is 0, the leading edge page, not the sheet's own START_PAGE.
                    // Index 3 is hard-coded, so the sheet's page count must match it.
                    position == START_PAGE -> binding.pager.setCurrentItem(
                        3,
                        false
                    )

                    // With five items, settling on index 4 jumps to 1.
                    position == (sheet.adapter.value as PagerFragmentAdapter).items.size - 1 -> binding.pager.setCurrentItem(
                        1,
                        false
                    )
                }
            }
        }
    }

    override fun onPageSelected(position: Int) {
        when (kind) {
            1 -> {
                val fragment = first as SearchMainFragment
                val binding = second as FragmentSearchMainBinding
                val pager = fragment._binding!!.viewPager
                // Swipes are turned back on whenever a page is selected while input is disabled.
                val shouldEnablePager = !pager.isUserInputEnabled
                if (shouldEnablePager) {
                    pager.isUserInputEnabled = true
                }
                // Selects the tab only when it differs from the page, so a page already in step
                // leaves the tabs unchanged.
                val tabs = binding.tabLayout.takeIf { it.selectedTabPosition != position }
                tabs?.selectTab(tabs.getTabAt(position), true)
            }

            // Only page 1 triggers the login-gated action. Other pages do nothing.
            2 -> if (position == DETAIL_PAGE_AUDIO_INDEX) {
                NavigationHelpers.runIfLoggedIn(
                    first as PickDetailActivity,
                    null,
                    null,
                    null,
                    TabSelectAction(
                        second as ActivityPickDetailBinding,
                        1
                    ),
                    PositionCallback(
                        position,
                        DEFAULT_ARG_ID,
                        this
                    ),
                    7
                )
            }
        }
    }

    private companion object {
        const val ZERO_OFFSET = 0f
        const val START_PAGE = 0
        const val DETAIL_PAGE_AUDIO_INDEX = 1
        const val DEFAULT_ARG_ID = 3
    }
}
