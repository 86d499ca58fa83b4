package search2

import io.ixteto.ui.v2.search.tab.pick.blocked.SearchPickBlockedActivity
import kotlinx.coroutines.CoroutineScope

/**
 * The blocked-me screen's block while it is created: the user's points in the screen's counter
 * (BlockedActivityCollector).
 */
class LifecycleStateBlock(private val activity: SearchPickBlockedActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = BlockedActivityCollector(activity).collect()
}
