package app.home2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

class RepeatOnResumedCoroutine(val viewModel: HomeFragment2) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {


        // Restarts the updater on each RESUMED and cancels it once paused.
        viewModel.repeatOnLifecycle(Lifecycle.State.RESUMED, PointsTitleUpdater2(viewModel, null))

    }
}
