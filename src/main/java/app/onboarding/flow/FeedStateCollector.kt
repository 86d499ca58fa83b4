/*
 * Fetches the view model's current hashtag page and, for each successful result, launches
 * loadFeedBatch in the caller's scope. The start, error and completion hooks are empty, so an
 * upstream error ends collection without reaching the caller.
 */
package app.onboarding.flow

import app.paging.HashTagPageParam
import io.ixteto.core.data.model.BaseResult
import io.ixteto.core.data.model.feed.FeedEntity as Feed
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

internal suspend fun FeedViewModel.collectFeedState(scope: CoroutineScope) {
    // Offset and page are read once, when the request is built.
    getFeedsByHashTagUseCase(HashTagPageParam(feedOffset, currentPage))
        .onStart {
        }
        .catch {
        }
        .onCompletion {
        }
        .collect { result -> val feeds = (result as? BaseResult.Success<*>)?.data as? List<Feed> ?: return@collect
            scope.launch {
                loadFeedBatch(this@collectFeedState, feeds)
            }
        }
}
