/*
 * Unfollows a profile by storing a FollowEntity in AppViewModel first, then calling ProfileApi and
 * emitting its result.
 */
package app.profile.follow

import feed.AppViewModel
import io.ixteto.core.data.model.BaseResult
import io.ixteto.core.data.model.FollowEntity
import io.ixteto.data.repo.profile.ProfileApi
import kotlinx.coroutines.flow.FlowCollector
import usecase.FlowUseCase

class UnfollowProfileAction(private val profileRepo: ProfileApi, private val appViewModel: AppViewModel) : FlowUseCase<VisibilityParamsB, BaseResult<*>>() {
    suspend fun unfollowProfile(flow: FlowCollector<BaseResult<*>>, params: VisibilityParamsB) {
        // Five arguments here, unlike the six-argument FollowEntity built when deleting a follow
        // request.
        val entity = FollowEntity(params.profileId, params.isPublic, false, false, true)
        // Stored before the request, so the local entity is in place even when the server returns
        // a failure.
        appViewModel.addFollowEntity(entity)
        val result = profileRepo.unFollowProfile(params.profileId)

        flow.emit(result)
    }

    override suspend fun execute(flow: FlowCollector<BaseResult<*>>, params: VisibilityParamsB) {
        unfollowProfile(flow, params)
    }
}
