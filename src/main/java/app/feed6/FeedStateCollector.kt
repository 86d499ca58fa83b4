package app.feed6

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * Shows the progress view while the feed view model reports loading and hides it otherwise.
 * ScopeLauncher starts it in the fragment's lifecycle scope.
 */
class FeedStateCollector(
    private val fragment: FeedFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.feedViewModel.loadingState.collectLatest { isLoading ->
            if (isLoading) fragment.showProgress() else fragment.hideAllView()
        }
    }
}
