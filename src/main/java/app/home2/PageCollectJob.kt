/*
 * Collects one page of the follow feed from the view model's source. The start, error and
 * completion steps are all tied to that view model, and the collector also receives the scope and
 * page number.
 */
package app.home2

import app.shared.FeedFlowStep
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion

class PageCollectJob(
    private val page: Int,
    private val owner: FollowFeedViewModel
) {
    suspend fun run(scope: CoroutineScope) {
        val flow = owner.followFeedSource.Q(page)
        // Wrap the page flow in its operator steps before collecting it
        flow
            .onStart(PageStartAction(owner))
            .catch(FeedFlowStep(null, owner, 15))
            .onCompletion(PageEndAction(1, owner)).collect(PageFlowCollector(owner, scope, page))
    }
}
