/*
 * Requests one page of a profile's feed under the fixed filter "NONE_PRIVATE" and emits the
 * repository's result unchanged, once per execution.
 */
package app.paging

import io.ixteto.core.data.model.BaseResult
import io.ixteto.data.repo.profile.ProfileApi
import kotlinx.coroutines.flow.FlowCollector
import usecase.FlowUseCase

class GetPublicFeedsUseCase(
    private val profileRepo: ProfileApi,
) : FlowUseCase<ProfileListParam, BaseResult<*>>() {
    override suspend fun execute(collector: FlowCollector<BaseResult<*>>, param: ProfileListParam) {
        collector.emit(
            profileRepo.getFeedPage(
                param.profileId,
                "NONE_PRIVATE",
                param.pageNo
            )
        )
    }
}
