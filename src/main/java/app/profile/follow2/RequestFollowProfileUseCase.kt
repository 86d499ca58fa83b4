/*
 * Sends a follow request for a profile and records the outcome in the app's shared view model.
 * When the params ask for notification, a follow entry in request state is recorded first, before
 * any network call. When offline, the profile id is queued and nothing is emitted. When online,
 * the repository result is emitted to the collector, and a success also records the follow with
 * the server's request and accept flags.
 */
package app.profile.follow2

import android.content.Context
import app.util.isNetworkAvailable
import feed.AppViewModel
import io.ixteto.core.data.model.BaseResult
import io.ixteto.core.data.model.FollowEntity
import io.ixteto.core.data.model.response.FollowResponse
import io.ixteto.data.repo.profile.ProfileApi
import kotlinx.coroutines.flow.FlowCollector
import usecase.FlowUseCase

class RequestFollowProfileUseCase(
    private val context: Context,
    private val profileRepo: ProfileApi,
    private val appViewModel: AppViewModel,
) : FlowUseCase<ProfileParams, BaseResult<FollowResponse>>() {

    override suspend fun execute(
        collector: FlowCollector<BaseResult<FollowResponse>>,
        params: ProfileParams
    ) = followAndEmit(collector, params)

    suspend fun followAndEmit(
        collector: FlowCollector<BaseResult<FollowResponse>>,
        params: ProfileParams
    ) {
        // This entry is recorded whether or not the request later succeeds.
        if (params.isNotify()) {
            appViewModel.followUser(
                FollowEntity(
                    profileId = params.getProfileId(),
                    isPublic = params.isPublic(),
                    isRequest = true,
                    isAccept = false,
                    isFirstTrigger = true,
                )
            )
        }

        // Without a connection the follow is queued instead of being sent
        if (!context.isNetworkAvailable()) {
            // Returning here means the collector receives no result for this call.
            appViewModel.offlineFollowQueue.offer(params.getProfileId())
            return
        }

        val result = profileRepo.requestFollowProfile(params.getProfileId())
        // Only a Success result updates the follow state; any other result is only emitted.
        if (result is BaseResult.Success) {
            // isFirstTrigger is true only when the notify branch recorded no entry earlier in this
            // call.
            appViewModel.followUser(
                FollowEntity(
                    profileId = params.getProfileId(),
                    isPublic = params.isPublic(),
                    isRequest = result.data.isRequest == true,
                    isAccept = result.data.isAccept == true,
                    isFirstTrigger = !params.isNotify(),
                )
            )
        }
        // Emits the result whether it succeeded or not.
        collector.emit(result)
    }

    /**
     * The pick screen's form: sends the follow request for [profileId] and waits for it; the
     * outcome reaches the screens as the follow event that followAndEmit records.
     */
    suspend operator fun invoke(profileId: Int, isPublic: Boolean) =
        invoke(ProfileParams(profileId, isPublic)).collect { }
}
