package app.paging

import io.ixteto.core.data.model.BaseResult
import io.ixteto.data.repo.profile.ProfileApi
import kotlinx.coroutines.flow.FlowCollector
import androidx.viewpager2.widget.h_2

class LikedFeedFlow(private val profileRepo: ProfileApi) : h_2<ProfilePageParam, BaseResult<*>>() {

    override suspend fun k(collector: FlowCollector<BaseResult<*>>, param: ProfilePageParam) {
        // Only the type string differs from the private and public profile lists; one result is
        // emitted per call.
        collector.emit(
            profileRepo.getFeedPage(
                param.profileId,
                "FEED_LIKE",
                param.pageNo
            )
        )
    }
}
