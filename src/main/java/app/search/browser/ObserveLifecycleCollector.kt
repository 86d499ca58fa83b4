/*
 * Runs ClearLoadingJob each time the activity reaches CREATED and cancels it when the lifecycle
 * falls below that state; the call suspends until the activity is destroyed.
 */
package app.search.browser

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import io.ixteto.ui.v2.search.browser.SearchBrowserActivity
import kotlinx.coroutines.CoroutineScope

class ObserveLifecycleCollector(private val activity: SearchBrowserActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.repeatOnLifecycle(
        Lifecycle.State.CREATED,
        ClearLoadingJob(activity, null)
    )
}
