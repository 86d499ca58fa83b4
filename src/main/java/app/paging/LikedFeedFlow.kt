/*
 * Requests one page of a profile's feed under the filter "FEED_LIKE" and emits the repository's
 * result unchanged, once per execution.
 */
package app.paging

import io.ixteto.core.data.model.BaseResult
import io.ixteto.data.repo.profile.ProfileApi
import kotlinx.coroutines.flow.FlowCollector
import usecase.FlowUseCase

class LikedFeedFlow(private val profileRepo: ProfileApi) : FlowUseCase<ProfilePageParam, BaseResult<*>>() {

    override suspend fun execute(collector: FlowCollector<BaseResult<*>>, param: ProfilePageParam) {
        collector.emit(
            profileRepo.getFeedPage(
                param.profileId,
                "FEED_LIKE",
                param.pageNo
            )
        )
    }
}
