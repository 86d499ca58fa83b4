package app.feed2

import io.ixteto.core.data.model.feed.FeedEntity
import kotlinx.coroutines.flow.FlowCollector

/** Hands each list of the feed view model to the screen's pager adapter (kind 1: the feed pages); the Following tab's go through its first page's step (ItemsFlowCollector kind 0). */
class StateCollector(private val kind: Int, private val fragment: FeedFragment<*>) : FlowCollector<List<FeedEntity>> {

    override suspend fun emit(value: List<FeedEntity>) {
        if (fragment is app.home2.FollowingFragment) app.home2.ItemsFlowCollector(fragment, 0).emit(value) else fragment.feedList.submitList(value, null)
    }
}
