package brireria.fetch

import usecase.FlowUseCase
import io.ixteto.data.repo.feed.FeedApi
import io.ixteto.core.data.model.BaseResult
import io.ixteto.core.data.model.HashTag
import kotlinx.coroutines.flow.FlowCollector

class FeedHashtagNameCollector(
    private val feedRepo: FeedApi
) : FlowUseCase<String, BaseResult<HashTag>>() {
    /**
     * Emits the hashtag result of a specific name that the repository returns.
     *
     * @param name the name of the hashtag to fetch.
     */
    override suspend fun execute(collector: FlowCollector<BaseResult<HashTag>>, name: String) {
        val data = feedRepo.getHashtagInfoByName(name)
        collector.emit(data)
    }
}
