package app.paging

import io.ixteto.core.data.model.BaseResult
import io.ixteto.data.repo.profile.ProfileApi
import kotlinx.coroutines.flow.FlowCollector
import androidx.viewpager2.widget.h_2

class PrivateFeedFlow(private val profileRepo: ProfileApi) : h_2<ProfileQueryParam, BaseResult<*>>() {

    override suspend fun k(collector: FlowCollector<BaseResult<*>>, param: ProfileQueryParam) {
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
