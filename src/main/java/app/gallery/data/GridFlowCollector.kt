/*
 * Forwards each effect from the view model's effectFlow to the activity's handleEffect.
 * GridFlowCollector wraps this call as a suspend lambda, and it ignores the scope and continuation
 * it is given.
 */
package app.gallery.data

import io.ixteto.ui.v2.videogrid.sound.SoundVideoGridActivity
import kotlinx.coroutines.CoroutineScope

internal suspend fun SoundVideoGridActivity.gridFlowCollector() {
    viewModel.effectFlow.collect { effect ->
        handleEffect(effect)
    }
}

/** The collector as LaunchMainCoroutine launches it. */
class GridFlowCollector(private val activity: SoundVideoGridActivity, @Suppress("UNUSED_PARAMETER") continuation: Any?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.gridFlowCollector()
}
