/*
 * Watches the navigator's loadingFlow and runs ClearLoadingJob with each value. The class adapts
 * this to a suspend (CoroutineScope) lambda.
 */
package app.main.flow

import io.ixteto.ui.activities.main.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.collectLatest

internal suspend fun NavigationCollector(activity: MainActivity) {
    MainActivity.`clearBackgroundFlag`
    // collectLatest cancels a ClearLoadingJob that is still running when a newer loading value
    // arrives, so only the latest value is acted on to completion.
    activity.navigator.loadingFlow.collectLatest { ClearLoadingJob(activity, it) }
}

/** The form MainActivityStartupJob launches it in (R8's continuation is not needed). */
class NavigationCollector(private val activity: MainActivity, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    /**
     * Ignores scope and delegates to the top-level function.
     */
    override suspend fun invoke(scope: CoroutineScope) = NavigationCollector(activity)
}
