package app.onboarding.flow

import app.paging.HashTagPageParam
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

internal suspend fun FeedViewModel.collectFeedState(scope: CoroutineScope) {
    // Offset and page are read once, at the time of the call.
    getFeedsByHashTagUseCase.getFeeds(HashTagPageParam(feedOffset, currentPage))
        .onStart {
        }
        .catch {
        }
        .onCompletion {
        }
        .collect { feeds ->
            scope.launch {
                // Each batch is handled in its own coroutine on the given scope. currentPage
                // advances only after the batch is applied.
                loadFeedBatch(this@collectFeedState, feeds)
            }
        }
}
