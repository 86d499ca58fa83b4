package app.feed.action

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun syncHashTagViewModel(viewModel: FeedViewModel) {
  // Sets loading to true. setLoadingFalse clears it.
  viewModel._loadingState.emit(true)
}

/** [syncHashTagViewModel] as the Java page loaders launch it: the view model and the (unused) continuation. */
class HashTagViewModelSyncCoroutine(
    private val viewModel: FeedViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = syncHashTagViewModel(viewModel)
}
