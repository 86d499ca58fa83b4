/*
 * Accepts a pending follow request by passing the follower's profile id to the profile repository
 * and emitting its single result unchanged.
 */
package app.profile.follow

import io.ixteto.core.data.model.BaseResult
import io.ixteto.data.repo.profile.ProfileApi
import kotlinx.coroutines.flow.FlowCollector
import usecase.FlowUseCase

class AcceptFollowingUseCase (
    private val profileRepo: ProfileApi
) : FlowUseCase<FollowerParams, BaseResult<Boolean>>() {
    /**
     * Only followerProfileId is read from the params; any error arrives inside the repository's
     * BaseResult and is not handled here.
     */
    override suspend fun execute(
        collector: FlowCollector<BaseResult<Boolean>>,
        followerParams: FollowerParams
    ) = collector.emit(
        profileRepo.acceptFollowRequest(followerParams.followerProfileId)
    )
}
