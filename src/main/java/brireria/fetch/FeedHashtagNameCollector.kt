package brireria.fetch

import base.ViewBindingAdapters
import io.ixteto.data.repo.feed.FeedApi
import io.ixteto.data.repo.feed.FeedRepository
import kotlinx.coroutines.flow.FlowCollector

class FeedHashtagNameCollector(
    private val feedRepo: FeedApi
) : ViewBindingAdapters<String, List<HashtagInfo>?>() {
    /**
     * Emits the List of [HashtagInfo] of a specific name that the repository returns.
     *
     * @param name the name of the hashtag to fetch.
     */
    override suspend fun FlowCollector<List<HashtagInfo>?>.execute(name: String) {
        // The FeedApi must be a FeedRepository, or the cast throws. A null result is emitted as
        // is, since the flow type is nullable.
        val data = (feedRepo as FeedRepository).getHashtagInfoByName(hashName = name)
        emit(data)
    }
}
