/*
 * Loads one page of a profile's followers from the profile repository and emits the repository's
 * result as the flow's single value.
 */
package app.profile.follow

import io.ixteto.core.data.model.BaseResult
import io.ixteto.data.repo.profile.ProfileApi
import kotlinx.coroutines.flow.FlowCollector
import usecase.FlowUseCase

class GetFollowersUseCase (
    private val profileRepo: ProfileApi
) : FlowUseCase<PageParamsA, BaseResult<MutableList<io.ixteto.core.data.model.Profile>?>>() {
    /**
     * The three PageParamsA fields go straight to getFollowers in the order profileId,
     * isBothFollow, pageNo, with no checks on their values.
     */
    override suspend fun execute(
        collector: FlowCollector<BaseResult<MutableList<io.ixteto.core.data.model.Profile>?>>,
        pageParamsA: PageParamsA
    ) = collector.emit(
        profileRepo.getFollowers(pageParamsA.profileId, pageParamsA.isBothFollow, pageParamsA.pageNo)
    )
}
