package brireria.fetch

import base.ViewBindingAdapters
import io.ixteto.data.repo.feed.FeedApi
import io.ixteto.data.repo.feed.FeedRepository
import kotlinx.coroutines.flow.FlowCollector

class FeedHashtagCollector(
    private val feedRepo: FeedApi
) : ViewBindingAdapters<Int, List<HashtagInfo>>() {
    /**
     * Emits the [List] of [HashtagInfo] that the repository returns.
     *
     * @param index index passed on to the repository.
     */
    override suspend fun FlowCollector<List<HashtagInfo>>.execute(index: Int) {
        // The injected FeedApi must actually be a FeedRepository, or this cast throws
        // ClassCastException. Each call emits one list.
        val data = (feedRepo as FeedRepository).getHashtagInfo(ind = index)
        emit(data)
    }
}
