package video

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import io.ixteto.ui.v2.feed.other_video_list.single.SingleVideoActivity
import kotlinx.coroutines.CoroutineScope

suspend fun SingleVideoActivity.launchLifecycle() {
    // Restarts LoadVideosCoroutine whenever the activity reaches CREATED and cancels it below that
    // state.
    repeatOnLifecycle(Lifecycle.State.CREATED) {
        (LoadVideosCoroutine(this@launchLifecycle, null) as suspend CoroutineScope.() -> Unit).invoke(this)
    }
}

/** [launchLifecycle] in the form the screen launches it, a coroutine block (the continuation is unused). */
class SingleVideoLifecycleLauncher(
    private val activity: SingleVideoActivity,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.launchLifecycle()
}
