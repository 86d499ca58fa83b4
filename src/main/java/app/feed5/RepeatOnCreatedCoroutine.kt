package app.feed5

import androidx.lifecycle.Lifecycle
import io.ixteto.ui.v2.feed.other_video_list.cydavik.CydaVikVideoListActivity
import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.repeatOnLifecycle

/**
 * Hands ActivityLoadCoroutine to repeatOnLifecycle with CREATED as the target
 * state; the scope argument is not used.
 */
class RepeatOnCreatedCoroutine(private val activity: CydaVikVideoListActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val state = Lifecycle.State.CREATED
        @Suppress("UNCHECKED_CAST")
        activity.repeatOnLifecycle(state, ActivityLoadCoroutine(activity, null) as suspend CoroutineScope.() -> Unit)
    }
}
