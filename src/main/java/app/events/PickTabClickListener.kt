/*
 * Handles clicks on the tab pager's two buttons. Each click first sends an analytics request
 * carrying a code that tells the buttons apart, then changes the selected tab.
 */
package app.events

import analytics.AnalyticsRequest
import analytics.sendEvent
import android.view.View
import app.binding.TabPagerBinding
import extensions.selectTabAt
import io.ixteto.ui.v2.search.tab.pick.detail.PickDetailActivity

// kind 0 handles the first tab button, any other value the search shortcut
class PickTabClickListener(
    private val activity: PickDetailActivity,
    private val binding: TabPagerBinding,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                sendEvent(
                AnalyticsRequest(
                activity.tracker().sessionInfo(),
                3
                )
                );
                // The first tab is selected directly, with no login check.
                selectTabAt(binding.tabLayout, 0)
            }

            else -> {
                sendEvent(
                AnalyticsRequest(
                activity.tracker().sessionInfo(),
                5
                )
                );
                // The switch is handed to runIfLoggedIn instead of running directly;
                // TabSelectAction with kind 0 then selects tab index 1.
                com.bumptech.glide.NavigationHelpers.runIfLoggedIn(
                activity,
                action = TabSelectAction(binding, 0)
                )
            }
        }
    }
}
