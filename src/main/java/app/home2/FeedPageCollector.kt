package app.home2

import feed.ErrorIgnoringLambda
import kotlinx.coroutines.CoroutineScope

/**
 * Only page 1 counts as the first load, and that flag goes to both the page action and the
 * collector.
 */
class FeedPageCollector(val pageIndex: Int, val owner: FeedLoader) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        val first = pageIndex == 1
        val feeds = owner.recommendFeedUseCase.Q(pageIndex)
        oz.t_2(
            oz.x_2(oz.v_2(RecommendFeedAction(owner, null), feeds), RecommendPageAction(null, scope, owner, first)),
            ErrorIgnoringLambda(4, null)
        ).collect(ResultCollector(scope, owner, first, scope, first))

    }
}
