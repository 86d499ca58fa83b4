/*
 * Runs LaunchFeedJobs for the dialog whenever it reaches STARTED; repeatOnLifecycle cancels that
 * block below STARTED and relaunches it on restart.
 */
package app.editor2

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.repeatOnLifecycle

class LifecycleCollector(private val dialog: TrimmingDialog) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val dialog = dialog
        dialog.repeatOnLifecycle(Lifecycle.State.STARTED, LaunchFeedJobs(dialog, null) as suspend CoroutineScope.() -> Unit)
    }
}
