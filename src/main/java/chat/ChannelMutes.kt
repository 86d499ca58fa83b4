package chat

import com.sendbird.android.channel.GroupChannel
import io.ixteto.core.data.model.response.ChannelResponse
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Whether the user turned the pushed channel's notifications off: its push trigger option in the
 * chat SDK is OFF. A push without a channel, or a channel the SDK does not answer for in time,
 * counts as not muted. Blocks the caller (the push service's worker thread) for the lookup.
 */
val ChannelResponse?.isMuted: Boolean
    get() {
        val url = this?.channelUrl ?: return false
        val answered = CountDownLatch(1)
        var muted = false
        GroupChannel.getChannel(url) { channel, _ ->
            muted = channel?.myPushTriggerOption == GroupChannel.PushTriggerOption.OFF
            answered.countDown()
        }
        answered.await(2, TimeUnit.SECONDS)
        return muted
    }
