/*
 * Fetches one page of a profile's feed through ProfileApi and emits the result unchanged to the
 * collector.
 */
package app.profile.follow

import io.ixteto.core.data.model.BaseResult
import io.ixteto.data.repo.profile.ProfileApi
import kotlinx.coroutines.flow.FlowCollector
import usecase.FlowUseCase

class GetFeedPageAction(private val profileRepo: ProfileApi) : FlowUseCase<ProfileParams, BaseResult<*>>() {
    suspend fun getFeedPage2(flow: FlowCollector<BaseResult<*>>, params: ProfileParams) {
        // Id, type and page pass straight through, so ProfileParams(7) asks for page 1 with type
        // "NONE_PRIVATE".
        val result = profileRepo.getFeedPage(params.profileId, params.profileType, params.pageNo)
        flow.emit(result)
    }

    override suspend fun execute(flow: FlowCollector<BaseResult<*>>, params: ProfileParams) {
        getFeedPage2(flow, params)
    }
}
