/*
 * Fetches a profile's details by id through ProfileApi.getProfileInfo and emits whatever
 * BaseResult the repository returns, unchanged, as this flow's single emission to the collector.
 */
package app.profile.follow

import usecase.FlowUseCase
import io.ixteto.core.data.model.BaseResult
import io.ixteto.data.repo.profile.ProfileApi
import kotlinx.coroutines.flow.FlowCollector

class GetProfileInfoUseCase(private val profileRepo: ProfileApi) : FlowUseCase<ProfileIdParamsB, BaseResult<*>>() {

    override suspend fun execute(flowCollector: FlowCollector<BaseResult<*>>, params: ProfileIdParamsB) {
        flowCollector.emit(value = profileRepo.getProfileInfo(params.profileId))
    }
}
