/*
 * Runs ActivityLaunchCoroutine through repeatOnLifecycle with RESUMED, so it starts each time the
 * activity reaches RESUMED and is cancelled when it drops below; the scope is unused.
 */
package app.feed5

import androidx.lifecycle.Lifecycle
import io.ixteto.ui.v2.feed.other_video_list.cydavik.CydaVikVideoListActivity
import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.repeatOnLifecycle

class RepeatOnResumedCoroutine(private val activity: CydaVikVideoListActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val state = Lifecycle.State.RESUMED
        @Suppress("UNCHECKED_CAST")
        activity.repeatOnLifecycle(state, ActivityLaunchCoroutine(activity, null) as suspend CoroutineScope.() -> Unit)
    }
}
