package search2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import io.ixteto.ui.v2.search.tab.pick.blocked.SearchPickBlockedActivity

/**
 * Runs the block each time the activity reaches CREATED and cancels it when it falls below.
 */
class LifecycleStateCollector(private val activity: SearchPickBlockedActivity) {
  suspend fun collect() {
    activity.repeatOnLifecycle(Lifecycle.State.CREATED, LifecycleStateBlock(activity))
  }
}
