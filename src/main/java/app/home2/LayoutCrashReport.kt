/*
 * Fills a Crashlytics custom-keys builder with the home screen's layout state. It records the root
 * and pager sizes, the current page, window focus, lifecycle state, and whether the report came
 * after layout.
 */
package app.home2

import com.google.firebase.crashlytics.CustomKeysAndValues

internal class LayoutCrashReport(
    val fragment: HomeFragment2,
    val occurredAfterLayout: Boolean
) : (CustomKeysAndValues.Builder) -> Unit {
    override fun invoke(report: CustomKeysAndValues.Builder) {
        report.putBoolean("Occur after laid out", occurredAfterLayout)
        with(fragment.binding) {
            report.putInt("rootView width", rootView.width)
            report.putInt("rootView height", rootView.height)
            report.putInt("homeViewPager width", pager.width)
            report.putInt("homeViewPager height", pager.height)
            report.putInt("homeViewPager page", pager.currentItem)
        }
        // requireActivity throws if the fragment is not attached, so this needs an attached
        // fragment.
        report.putBoolean("activity has forcus", fragment.requireActivity().hasWindowFocus())
        report.putString("lifecycleState", fragment.lifecycle.currentState.name)
    }
}
