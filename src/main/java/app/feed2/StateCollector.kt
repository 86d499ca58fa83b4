package app.feed2

import io.ixteto.core.data.model.feed.FeedEntity
import kotlinx.coroutines.flow.FlowCollector

/** Hands each list of the feed view model to the screen's pager adapter (kind 1: the feed pages). */
class StateCollector(private val kind: Int, private val fragment: FeedFragment<*>) : FlowCollector<List<FeedEntity>> {

    override suspend fun emit(value: List<FeedEntity>) {
        fragment.feedList.submitList(value, null)
    }
}
