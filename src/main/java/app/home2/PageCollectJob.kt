package app.home2

import app.shared.FeedFlowStep
import kotlinx.coroutines.CoroutineScope

class PageCollectJob(
    private val page: Int,
    private val owner: FollowFeedViewModel
) {
    suspend fun run(scope: CoroutineScope) {
        // The same page number selects the source flow and goes to the collector.
        val flow = owner.followFeedSource.Q(page)
        // Wrap the page flow in its operator steps before collecting it
        oz.t_2(
            oz.x_2(oz.v_2(PageStartAction(owner), flow), FeedFlowStep(null, owner, 15)),
            PageEndAction(1, owner)
        ).collect(PageFlowCollector(owner, scope, page))
    }
}
