package app.paging

import io.ixteto.core.data.model.BaseResult
import io.ixteto.data.repo.feed.FeedApi
import kotlinx.coroutines.flow.FlowCollector
import androidx.viewpager2.widget.h_2

/**
 * Emits exactly one result per call, for the hash tag and page number carried by the param.
 */
class HashTagFeedFlow(private val feedRepo: FeedApi) : h_2<HashTagPageParam, BaseResult<List<io.ixteto.core.data.model.feed.FeedEntity>>>() {

    override suspend fun k(collector: FlowCollector<BaseResult<List<io.ixteto.core.data.model.feed.FeedEntity>>>, param: HashTagPageParam) {
        collector.emit(
            feedRepo.getFeedListByHashTagId(
                param.hashTagId,
                param.pageNo
            )
        )
    }
}
