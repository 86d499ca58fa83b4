/*
 * Fetches the follow list for the given Int through FeedApi.getFollowList and emits the returned
 * BaseResult unchanged, as a single emission.
 */
package app.continuations

import usecase.FlowUseCase
import io.ixteto.core.data.model.BaseResult
import io.ixteto.data.repo.feed.FeedApi
import kotlinx.coroutines.flow.FlowCollector

class GetFollowListUseCase(private val feedRepo: FeedApi) : FlowUseCase<Int, BaseResult<*>>() {
    override suspend fun execute(flowCollector: FlowCollector<BaseResult<*>>, index: Int){

        val response = feedRepo.getFollowList(index)
        flowCollector.emit(response)
    }
}
