/*
 * Routes every (tab, extra) pair from the navigator's tabRequest flow to TabNavigationHandler. It
 * is exposed through a suspend lambda class so it can be launched.
 */
package app.main.flow

import io.ixteto.ui.activities.main.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.collectLatest

internal suspend fun TabNavigationCollector(activity: MainActivity) {
    MainActivity.`clearBackgroundFlag`
    // collectLatest cancels an unfinished handler when a newer tab request comes in.
    activity.navigator.tabRequest.collectLatest { TabNavigationHandler(activity, it) }
}

/** The form MainActivityStartupJob launches it in (R8's continuation is not needed). */
class TabNavigationCollector(private val activity: MainActivity, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    /**
     * Ignores scope and delegates to the top-level function.
     */
    override suspend fun invoke(scope: CoroutineScope) = TabNavigationCollector(activity)
}
