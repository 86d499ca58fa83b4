package brireria.fetch

import usecase.FlowUseCase
import io.ixteto.data.repo.feed.FeedApi
import io.ixteto.core.data.model.BaseResult
import io.ixteto.core.data.model.HashTag
import kotlinx.coroutines.flow.FlowCollector

class FeedHashtagCollector(
    private val feedRepo: FeedApi
) : FlowUseCase<Int, BaseResult<HashTag>>() {
    /**
     * Emits the hashtag result that the repository returns.
     *
     * @param index index passed on to the repository.
     */
    override suspend fun execute(collector: FlowCollector<BaseResult<HashTag>>, index: Int) {
        // Each call emits one result.
        val data = feedRepo.getHashtagInfo(index)
        collector.emit(data)
    }
}
