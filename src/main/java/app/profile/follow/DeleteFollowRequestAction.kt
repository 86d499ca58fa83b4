/*
 * Withdraws a follow request through ProfileApi and, on success, records the new follow state in
 * AppViewModel before emitting the result. The emit comes after the success block has run, so
 * collectors get the result only once the entity is stored and the id has been handed on.
 */
package app.profile.follow

import app.util2.launchInScopeFirst
import feed.AppViewModel
import feed.IntValueEmitter
import io.ixteto.core.data.model.BaseResult
import io.ixteto.core.data.model.FollowEntity
import io.ixteto.core.data.model.doWhenSuccessCoroutine
import io.ixteto.data.repo.profile.ProfileApi
import kotlinx.coroutines.flow.FlowCollector
import usecase.FlowUseCase

class DeleteFollowRequestAction(private val profileRepo: ProfileApi, private val appViewModel: AppViewModel) : FlowUseCase<VisibilityParamsC, BaseResult<Boolean>>() {
    suspend fun deleteFollowRequest2(flow: FlowCollector<BaseResult<Boolean>>, params: VisibilityParamsC) {
        // Local follow state changes and the profile id is emitted only when the delete succeeds.
        val result = profileRepo.deleteFollowRequest(params.profileId)
        result.doWhenSuccessCoroutine {
            // The entity carries the id and isPublic from the params with the fixed flags false,
            // false, true, true.
            val entity = FollowEntity(params.profileId, params.isPublic, false, false, true, true)
            appViewModel.addFollowEntity(entity)
            appViewModel.launchInScopeFirst(IntValueEmitter(appViewModel, params.profileId))

        }
        // A failed result is emitted as well, with no local change.
        flow.emit(result)
    }

    override suspend fun execute(flow: FlowCollector<BaseResult<Boolean>>, params: VisibilityParamsC) {
        deleteFollowRequest2(flow, params)
    }
}
