package app.feed.action

import app.hashtag.grid.CountFlowCollector
import app.hashtag.grid.HashTagViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** As a page of the hashtag's videos loads, the hashtag itself (its header and count) is loaded again by its id. */
class HashTagViewModelSyncCoroutine(private val viewModel: HashTagViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = CountFlowCollector(viewModel).collect()
}
