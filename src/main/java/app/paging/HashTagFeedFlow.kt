/*
 * Requests one page of feed entries for a hashtag id and emits the repository's result unchanged,
 * once per execution; the caller moves through pages by changing pageNo.
 */
package app.paging

import io.ixteto.core.data.model.BaseResult
import io.ixteto.data.repo.feed.FeedApi
import kotlinx.coroutines.flow.FlowCollector
import usecase.FlowUseCase

class HashTagFeedFlow(private val feedRepo: FeedApi) : FlowUseCase<HashTagPageParam, BaseResult<List<io.ixteto.core.data.model.feed.FeedEntity>>>() {

    override suspend fun execute(collector: FlowCollector<BaseResult<List<io.ixteto.core.data.model.feed.FeedEntity>>>, param: HashTagPageParam) {
        collector.emit(
            feedRepo.getFeedListByHashTagId(
                param.hashTagId,
                param.pageNo
            )
        )
    }
}
