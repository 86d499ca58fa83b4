/*
 * Sends a follow request for a profile and, only when the repository reports success, records the
 * resulting follow state in AppViewModel before emitting the repository result unchanged.
 */
package app.profile.follow

import usecase.FlowUseCase
import feed.AppViewModel
import io.ixteto.core.data.model.BaseResult
import io.ixteto.core.data.model.FollowEntity
import io.ixteto.core.data.model.response.FollowResponse
import io.ixteto.data.repo.profile.ProfileApi
import kotlinx.coroutines.flow.FlowCollector

class RequestFollowInboxUseCase(private val profileRepo: ProfileApi, private val appViewModel: AppViewModel) :
    FlowUseCase<ProfileVisibilityParamsA, BaseResult<*>>() {

    override suspend fun execute(flowCollector: FlowCollector<BaseResult<*>>, params: ProfileVisibilityParamsA) {
        val requestFollowProfile = profileRepo.requestFollowProfile(params.profileId)
        if (requestFollowProfile is BaseResult.Success) {
            // The cast assumes a successful follow call carries a FollowResponse; a null isRequest
            // or isAccept is stored as false.
            val response = requestFollowProfile.data as FollowResponse
            // Mirror the new follow state in the shared app state
            appViewModel.followUser(FollowEntity(
                params.profileId, params.isPublic, response.isRequest ?: false, response.isAccept ?: false, true
            ))
        }
        // Emitted after the shared-state update, so on success collectors see AppViewModel already
        // changed; other results skip that update.
        flowCollector.emit(value = requestFollowProfile)
    }
}
