package app.home2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class RepeatOnResumedCoroutine(val viewModel: HomeFragment2) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {


        // Restarts the updater on each RESUMED and cancels it once paused.
        viewModel.repeatOnLifecycle(Lifecycle.State.RESUMED, PointsTitleUpdater2(viewModel, null))

    }
}

/**
 * The home screen's points title while it is resumed (ObserveFeedStateCoroutine). R8's continuation
 * parameter is not needed.
 */
class PointsTitleUpdater2(
    private val fragment: HomeFragment2,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = ObserveFeedStateCoroutine(fragment).invoke(scope)
}
