/*
 * Runs the screen's two view model collectors only while the activity is at least started:
 * repeatOnLifecycle launches both in parallel on each start and cancels them on stop.
 */
package musicdetail

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import io.ixteto.ui.ve.music.detail.VEMusicDetailActivity
import kotlinx.coroutines.launch

suspend fun collectWhenStarted(activity: VEMusicDetailActivity) {
    // Suspends until the activity is destroyed, so callers launch it rather than await it.
    activity.repeatOnLifecycle(
        state = Lifecycle.State.STARTED,
        block = {
            launch { collectDuration(activity) }
            launch { collectWaveformData(activity) }
        }
    )
}

/** [collectWhenStarted] as the block that the screen launches. */
class StartedStateCollector(
    private val activity: VEMusicDetailActivity,
    continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = collectWhenStarted(activity)
}
