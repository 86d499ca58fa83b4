/*
 * Resumes a suspended channel-creation call with the privacy and block state between the current
 * user and a target user, read from the created channel's member list.
 */
package app.channel

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.GroupChannelCallbackHandler
import io.ixteto.core.data.model.Profile
import timber.log.Timber
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import app.channel.BlockState as BackPressCallback

class CreateChannelCallback(
    private val continuation: Continuation<BackPressCallback>,
    private val profile: Profile,
    private val targetUserId: String?,
) : GroupChannelCallbackHandler {
    /**
     * The error is only logged and never passed on. When channel is null, the continuation resumes
     * with all flags false instead of with an exception.
     */
    override fun onResult(channel: GroupChannel?, e: SendbirdException?) = Timber.d(
        "error: " + e?.message
    ).run {
        if (channel != null) {
            Timber.d("createChannel success")
            Timber.d("isPrivateChannel: " + (channel.memberCount <= 1))
            // A channel with at most one member counts as private, for example one created when
            // the target user is the current user.
            val isPrivateChannel = channel.memberCount <= 1
            // A null targetUserId, or a target who is not among the members, leaves both block
            // flags false.
            val isBlocked = channel.members.find {
                it.userId == targetUserId
            }?.isBlockedByMe ?: false

            val isBlocker = channel.members.find {
                it.userId == targetUserId
            }?.isBlockingMe ?: false

            continuation.resume(
                BackPressCallback(
                    isPrivate = isPrivateChannel,
                    isBlockedByMe = isBlocked,
                    isBlockingMe = isBlocker,
                    profile = profile
                )
            )
        } else {
            Timber.d("channel null")
            continuation.resume(
                BackPressCallback(
                    isPrivate = false,
                    isBlockedByMe = false,
                    isBlockingMe = false,
                    profile = profile
                )
            )
        }
    }

}
