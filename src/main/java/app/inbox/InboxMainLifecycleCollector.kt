/*
 * Each time the activity reaches STARTED, repeatOnLifecycle launches the inbox load block and
 * cancels it when the activity drops below STARTED. It returns only once the activity is
 * destroyed.
 */
package app.inbox

import androidx.lifecycle.Lifecycle
import io.ixteto.ui.v2.inbox.main.InboxMainActivity
import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.repeatOnLifecycle

class InboxMainLifecycleCollector(
    private val activity: InboxMainActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.repeatOnLifecycle(
            Lifecycle.State.STARTED,
            InboxLoadCoroutine(activity, null) as suspend CoroutineScope.() -> Unit
        )
    }
}
