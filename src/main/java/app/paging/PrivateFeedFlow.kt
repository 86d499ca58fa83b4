package app.paging

import io.ixteto.core.data.model.BaseResult
import io.ixteto.data.repo.profile.ProfileApi
import kotlinx.coroutines.flow.FlowCollector
import lz.f0_2

class PrivateFeedFlow(private val profileRepo: ProfileApi) : f0_2<ProfileQueryParam, BaseResult<*>>() {

    override suspend fun z(collector: FlowCollector<BaseResult<*>>, param: ProfileQueryParam) {
        // Takes a ProfileQueryParam, unlike the liked and public lists, but calls the same
        // endpoint with type PRIVATE.
        collector.emit(
            profileRepo.getFeedPage(
                param.profileId,
                "PRIVATE",
                param.pageNo
            )
        )
    }
}
