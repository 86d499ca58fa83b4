package search2

import android.view.View
import app.binding.RollingCounterBinding
import io.ixteto.th.R
import io.ixteto.ui.v2.search.tab.pick.blocked.SearchPickBlockedActivity
import kotlinx.coroutines.flow.collectLatest

/**
 * Shows the points flow on the blocked-search screen, with a placeholder text while the value is
 * null.
 */
class BlockedActivityCollector(private val activity: SearchPickBlockedActivity) {
  suspend fun collect() {
    // collectLatest drops an unfinished update when a newer value arrives, so only the latest
    // points are drawn.
    activity.viewModel.points.collectLatest {
      val binding = activity.binding as RollingCounterBinding

      // Null means no points yet: logged-in users see a loading text, others see the non-login
      // title.
      if (it == null) {
        if (activity.isLoggedIn) {
          binding.webLogo.text = activity.getString(R.string.loading).toString() + "..."
        } else {
          binding.webLogo.text = activity.getString(R.string.non_login_points_title)
        }
        binding.rollingTextView.text = ""
      } else {
        // The duration is set before the text so that the change to the new value is animated.
        binding.rollingTextView.setAnimationDuration(1000L)
        binding.rollingTextView.text = it
        binding.webLogo.text = ""
      }

      // The logo is made visible once any value has arrived, null or not.
      val logo = binding.logo!!
      if (logo.visibility != View.VISIBLE) {
        logo.visibility = View.VISIBLE
      }
    }
  }
}
