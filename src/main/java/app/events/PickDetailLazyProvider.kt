/*
 * Supplies lazily created values for PickDetailActivity and casts each result unchecked to the
 * caller's T. Because of erasure, a caller expecting the wrong type for its kind fails only where
 * it uses the value.
 */
package app.events

import io.ixteto.ui.v2.search.tab.pick.detail.PickDetailActivity
import io.ixteto.ui.v2.search.tab.pick.detail.vm.PickDetailViewModel
import tj.AnalyticsKey as PageFactory
import org.koin.androidx.viewmodel.ext.android.getViewModel
import app.ui2.OnboardingPagerAdapter

// kind selects the value supplied: pager adapter, initial tab or the view model
class PickDetailLazyProvider<T>(
    private val activity: PickDetailActivity,
    private val kind: Int
) : () -> T {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (kind) {
        // Pages come from PageFactory 8 and 9, in that order, so the pager has exactly two pages.
        0 -> OnboardingPagerAdapter(
            activity.supportFragmentManager,
            activity.lifecycle,
            buildList {
                add(PageFactory(8))
                add(PageFactory(9))
            }
        )
        // Falls back to tab 0 when the launching intent has no TAB_POSITION.
        1 -> activity.intent.getIntExtra("TAB_POSITION", 0)
        else -> activity.getViewModel<PickDetailViewModel>()
    } as T
}
