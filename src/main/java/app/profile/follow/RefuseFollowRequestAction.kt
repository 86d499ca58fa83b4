/*
 * Refuses a follower's request through ProfileApi and emits the result as Any; no local state is
 * touched.
 */
package app.profile.follow

import io.ixteto.data.repo.profile.ProfileApi
import kotlinx.coroutines.flow.FlowCollector
import usecase.FlowUseCase

class RefuseFollowRequestAction(private val profileRepo: ProfileApi) : FlowUseCase<RefuseRequestParams, Any>() {
    suspend fun refuseFollowRequest2(flow: FlowCollector<Any>, params: RefuseRequestParams) {
        // Only followerProfileId is taken from the params.
        val result = profileRepo.refuseFollowRequest(params.followerProfileId)
        flow.emit(result)
    }

    /**
     * Delegates straight to refuseFollowRequest2.
     */
    override suspend fun execute(flow: FlowCollector<Any>, params: RefuseRequestParams) {
        refuseFollowRequest2(flow, params)
    }
}

/** The params of the refusal: the follower's profile id. */
typealias RefuseRequestParams = FollowerProfileParams
