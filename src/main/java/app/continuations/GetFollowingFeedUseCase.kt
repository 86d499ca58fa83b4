package app.continuations

import usecase.FlowUseCase
import io.ixteto.core.data.model.BaseResult
import io.ixteto.data.repo.feed.FeedApi
import kotlinx.coroutines.flow.FlowCollector

/** The page [page] of the feeds of the profiles the user follows. */
class GetFollowingFeedUseCase(private val feedRepo: FeedApi) : FlowUseCase<Int, BaseResult<*>>() {

    override suspend fun execute(flowCollector: FlowCollector<BaseResult<*>>, page: Int) {
        flowCollector.emit(feedRepo.getFollowList(page))
    }
}
