/*
 * Coroutine body that loads one recommended-feed page: it gets the flow for pageIndex from the use
 * case and collects it into a ResultCollector, with onStart and catch handlers attached, each told
 * whether this is page 1.
 */
package app.home2

import feed.ErrorIgnoringLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion

class FeedPageCollector(val pageIndex: Int, val owner: FeedLoader) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        val first = pageIndex == 1
        val feeds = owner.recommendFeedUseCase.invoke(pageIndex)
        feeds
            .onStart(RecommendFeedAction(owner, null))
            .catch(RecommendPageAction(null, scope, owner, first))
            .onCompletion { }.collect(ResultCollector(scope, owner, first, scope, first))

    }
}
