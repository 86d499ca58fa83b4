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
 * The home screen's points title while it is resumed: each points balance of the app view model
 * (null when signed out or not loaded yet) is shown by [PointsTitleUpdater]. R8's continuation
 * parameter is not needed.
 */
class PointsTitleUpdater2(
    private val fragment: HomeFragment2,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        val update = PointsTitleUpdater(fragment, null) as suspend (String?) -> Unit
        fragment.appViewModel().balances.collectLatest(update)
    }
}
