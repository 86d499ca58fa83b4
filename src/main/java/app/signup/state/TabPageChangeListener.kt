package app.signup.state

import androidx.viewpager2.widget.ViewPager2
import app.binding.MainScreenBinding
import app.binding.MainTabsBaseBinding
import app.binding.ProgressPagerBindingBase
import app.binding.SearchTabsBinding
import app.binding.TodayCelebTabBinding
import io.ixteto.ui.v2.authentication.signup.SignUpActivity
import io.ixteto.ui.v2.search.tab.pick.SearchPickFragment
import event.ProfileUnfollowEvent

/**
 * One page callback shared by several pagers; kind picks how target is cast, so a mismatched pair
 * fails with a ClassCastException on the first page change.
 */
class TabPageChangeListener(
    private val target: Any,
    private val kind: Int,
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int,
    ) = Unit

    override fun onPageSelected(position: Int) {
        when (kind) {
            0 -> {
                val act = target as SignUpActivity
                // The sign-up pager has three steps.
                val targetProgress = (position + 1.0f) / 3
                act.viewModel.send(SaveStep(position))

                val b = act.binding as ProgressPagerBindingBase
                b.step = position

                val bar = b.progressBar
                // Clamped so a position past the third page cannot push the bar beyond full.
                val targetPercent = targetProgress.coerceIn(0f, 1f)
                // Skipping an equal value avoids restarting the animation when the same page is
                // reselected.
                if (targetPercent != bar.progress) {
                    val anim = bar.animator
                    // Cancelled first so a running animation does not fight the new start value.
                    anim.cancel()
                    anim.setFloatValues(bar.progress, targetPercent)
                    anim.start()
                }
            }
            1 -> {
                /* Left out: nothing builds kinds 1 and 2 (the search browser's tabs and the celeb
                   pick pager register their own callbacks: TabSelectedHandler, PageSelectedCallback).
                val b = target as SearchTabsBinding
                val tabs = b.tabLayout
                // The guard keeps the tab and the pager from driving each other in a loop when the
                // tab selection also moves the pager.
                if (tabs.selectedTabPosition != position) {
                    tabs.selectTab(tabs.getTabAt(position), true)
                }
                */
            }
            2 -> {
                /* Left out with kind 1 (above).
                val frg = target as SearchPickFragment
                val b = frg.binding as TodayCelebTabBinding
                frg.onPageChanged()

                // Only the first three pages log an event; later positions log nothing.
                when (position) {
                    0 -> lz.f0_2.trackEvent(ProfileUnfollowEvent(frg.account().profileId(), 27))
                    1 -> lz.f0_2.trackEvent(ProfileUnfollowEvent(frg.account().profileId(), 24))
                    2 -> lz.f0_2.trackEvent(ProfileUnfollowEvent(frg.account().profileId(), 25))
                }

                val tabs = b.tabLayout
                if (tabs.selectedTabPosition != position) {
                    tabs.selectTab(tabs.getTabAt(position), true)
                }
                */
            }
            // The search main screen's tabs follow its pager.
            4 -> {
                val tabs = (target as MainTabsBaseBinding).tabs
                if (tabs.selectedTabPosition != position) {
                    tabs.selectTab(tabs.getTabAt(position), true)
                }
            }
            else -> {
                val b = target as MainScreenBinding
                val tabs = b.tabLayout
                if (tabs.selectedTabPosition != position) {
                    tabs.selectTab(tabs.getTabAt(position), true)
                }
            }
        }
    }
}
