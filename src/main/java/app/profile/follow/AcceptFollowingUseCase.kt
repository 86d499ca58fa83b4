package app.profile.follow

import io.ixteto.data.repo.profile.ProfileApi
import kotlinx.coroutines.flow.FlowCollector
import usecase.FlowUseCase

class AcceptFollowingUseCase (
    private val profileRepo: ProfileApi
) : FlowUseCase<FollowerParams, ErrorResult<String?>>() {
    /**
     * Only followerProfileId is read from the params; one repository result is emitted per call.
     */
    override suspend fun execute(
        collector: FlowCollector<ErrorResult<String?>>,
        followerParams: FollowerParams
    ) = collector.emit(
        profileRepo.acceptFollowRequest(followerParams.followerProfileId)
    )
}
