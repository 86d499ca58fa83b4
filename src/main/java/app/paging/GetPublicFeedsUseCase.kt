package app.paging

import io.ixteto.core.data.model.BaseResult
import io.ixteto.data.repo.profile.ProfileApi
import kotlinx.coroutines.flow.FlowCollector
import androidx.viewpager2.widget.h_2

class GetPublicFeedsUseCase(
    private val profileRepo: ProfileApi,
) : h_2<ProfileListParam, BaseResult<*>>() {
    override suspend fun k(collector: FlowCollector<BaseResult<*>>, param: ProfileListParam) {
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
