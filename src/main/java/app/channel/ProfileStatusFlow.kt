/*
 * Works out how a profile screen should treat a selected user. It loads that user's profile, opens
 * or reuses a channel with them, and emits one BlockState that merges the channel's member flags
 * with profile settings. Each callback-based step is bridged into this suspend function through
 * suspendCancellableCoroutine. The profile load and any user lookup are launched in their own IO
 * scopes. The steps run in a fixed order: the profile first, then the current user id, then
 * channel creation.
 */
package app.channel

import usecase.FlowUseCase
import app.profile.follow.GetProfileInfoUseCase
import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.params.GroupChannelCreateParams
import com.sendbird.android.user.User
import io.ixteto.core.data.model.Profile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import timber.log.Timber
import sendbird.connect.ConnectSendbirdFlow as ConnectUserUseCase
import app.channel.BlockState as BackPressCallback
import kotlin.coroutines.resume

class ProfileStatusFlow(
    val getProfileInfo: GetProfileInfoUseCase,
    val connectUser: ConnectUserUseCase,
) : FlowUseCase<ProfileState, BackPressCallback>() {

    override suspend fun execute(
        collector: FlowCollector<BackPressCallback>,
        params: ProfileState,
    ) {
        checkProfileStatus(collector, params)
    }

    private suspend fun checkProfileStatus(
        collector: FlowCollector<BackPressCallback>,
        profileState: ProfileState,
    ) {
        Timber.d("start checking")
        // A non-numeric selectedUserId such as "abc" ends the flow with a Throwable before any
        // request is made.
        val selectedUserId = profileState.selectedUserId.toIntOrNull() ?: run {
            Timber.d("Cannot get profile id!")
            throw Throwable("Cannot get profile id!")
        }

        Timber.d("selectedUserId: " + selectedUserId)

        // Loaded in a separate IO scope and handed back through the continuation
        val destinationProfile = suspendCancellableCoroutine<Profile> { cont ->
            CoroutineScope(Dispatchers.IO).launch {
                // The flow stays suspended until ChannelFetchCoroutine resumes cont with the
                // loaded Profile.
                ChannelFetchCoroutine(this@ProfileStatusFlow, selectedUserId, cont).invoke()
            }
        }
        Timber.d("destinationProfile: " + destinationProfile)

        // If no user is logged in, a User is first obtained through ChannelSyncCoroutine, and its
        // userId is used in place of the current one.
        val result = (SendbirdChat.currentUser?.userId?.let {
            createChannel(
                it,
                profileState.selectedUserId,
                destinationProfile
            )
        } ?: suspendCancellableCoroutine<User> { cont ->
            CoroutineScope(Dispatchers.IO).launch {
                ChannelSyncCoroutine(this@ProfileStatusFlow, cont).invoke()
            }
        }.let {
            createChannel(
                it.userId,
                profileState.selectedUserId,
                destinationProfile
            )
        }).let {
            if (it.isBlockingMe || !destinationProfile.isPublic) {
                it.copy(isPrivate = !destinationProfile.isFollowing)
            } else it
        }.let {
            // Blocked-by-me becomes true if either the channel member data or the profile says so.
            if (it.isBlockedByMe || destinationProfile.isBlock) it.copy(isBlockedByMe = true)
            else it
        }

        Timber.d("emit: $result")

        collector.emit(result)
    }

    suspend fun createChannel(
        currentUserId: String,
        resourceUserId: String,
        profile: Profile,
    ) = suspendCancellableCoroutine<BackPressCallback> { cont ->
        val userIds = listOf(currentUserId, resourceUserId).distinct()
        // distinct() collapses the list to one id when users select themselves, which gives a
        // one-member channel that CreateChannelCallback marks private. isDistinct reuses an
        // existing channel with the same members.
        val params = GroupChannelCreateParams().apply {
            this.userIds = userIds
            // Every listed user is also made an operator of the channel.
            this.operatorUserIds = userIds
            this.isDistinct = true
        }

        Timber.d("createChannel")

        GroupChannel.createChannel(
            params,
            CreateChannelCallback(
                cont,
                profile,
                resourceUserId
            )
        )
    }

}
