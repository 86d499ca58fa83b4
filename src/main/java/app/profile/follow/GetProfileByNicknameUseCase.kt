/*
 * Looks up a profile by nickname through ProfileApi.getProfileByNickname and emits whatever
 * BaseResult the repository returns, unchanged, as this flow's single emission to the collector.
 */
package app.profile.follow

import usecase.FlowUseCase
import io.ixteto.core.data.model.BaseResult
import io.ixteto.data.repo.profile.ProfileApi
import kotlinx.coroutines.flow.FlowCollector

class GetProfileByNicknameUseCase(private val profileRepo: ProfileApi) : FlowUseCase<NicknameParams, BaseResult<*>>() {

    override suspend fun execute(flowCollector: FlowCollector<BaseResult<*>>, params: NicknameParams) {
        flowCollector.emit(value = profileRepo.getProfileByNickname(params.nickname))
    }
}
