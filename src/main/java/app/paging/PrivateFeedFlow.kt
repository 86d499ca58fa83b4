/*
 * Requests one page of a profile's feed under the filter "PRIVATE" and emits the repository's
 * result unchanged, once per execution.
 */
package app.paging

import io.ixteto.core.data.model.BaseResult
import io.ixteto.data.repo.profile.ProfileApi
import kotlinx.coroutines.flow.FlowCollector
import usecase.FlowUseCase

class PrivateFeedFlow(private val profileRepo: ProfileApi) : FlowUseCase<ProfileQueryParam, BaseResult<*>>() {

    override suspend fun execute(collector: FlowCollector<BaseResult<*>>, param: ProfileQueryParam) {
        collector.emit(
            profileRepo.getFeedPage(
                param.profileId,
                "PRIVATE",
                param.pageNo
            )
        )
    }
}
