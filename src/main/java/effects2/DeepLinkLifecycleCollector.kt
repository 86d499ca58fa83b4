/*
 * Runs the activity's deep-link handler coroutine each time its lifecycle reaches CREATED,
 * cancelling it below that.
 */
package effects2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import io.ixteto.ui.activities.deeplink.DeepLinkActivity

private suspend fun collectDeepLinkLifecycle(activity: DeepLinkActivity) {
    activity.repeatOnLifecycle(Lifecycle.State.CREATED) {
        activity.deepLinkHandlerCoroutine()
    }
}
