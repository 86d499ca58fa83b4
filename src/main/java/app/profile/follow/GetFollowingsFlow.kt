/*
 * Loads one page of the accounts a profile follows by passing profile id, the isBothFollow flag
 * and page number to ProfileApi.getFollowings, then emits the repository's BaseResult unchanged.
 */
package app.profile.follow

import usecase.FlowUseCase
import io.ixteto.core.data.model.BaseResult
import io.ixteto.data.repo.profile.ProfileApi
import kotlinx.coroutines.flow.FlowCollector

class GetFollowingsFlow(private val profileRepo: ProfileApi) : FlowUseCase<PageParamsB, BaseResult<*>>() {

    override suspend fun execute(flowCollector: FlowCollector<BaseResult<*>>, params: PageParamsB) {
        flowCollector.emit(value = profileRepo.getFollowings(params.profileId, params.isBothFollow, params.pageNo))
    }
}
