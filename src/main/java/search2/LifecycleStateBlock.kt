package search2

import app.binding.RollingCounterBinding
import io.ixteto.ui.v2.search.tab.pick.blocked.SearchPickBlockedActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * The blocked-me screen's block while it is created: the user's points balance (the app view model's, null
 * when signed out or not loaded yet) rolls into the screen's counter.
 */
class LifecycleStateBlock(private val activity: SearchPickBlockedActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.appViewModel().balances.collectLatest { points ->
            (activity.binding as RollingCounterBinding).rollingCounter.apply {
                text = points.orEmpty()
                startRolling()
            }
        }
    }
}
