package app.paging

import io.ixteto.core.data.model.BaseResult
import io.ixteto.data.repo.profile.ProfileApi
import kotlinx.coroutines.flow.FlowCollector
import lz.f0_2

class GetPublicFeedsUseCase(
    private val profileRepo: ProfileApi,
) : f0_2<ProfileListParam, BaseResult<*>>() {
    override suspend fun z(collector: FlowCollector<BaseResult<*>>, param: ProfileListParam) {
        // The type string is passed through verbatim; NONE_PRIVATE is the value this list uses,
        // distinct from PRIVATE.
        collector.emit(
            profileRepo.getFeedPage(
                param.profileId,
                "NONE_PRIVATE",
                param.pageNo
            )
        )
    }
}
