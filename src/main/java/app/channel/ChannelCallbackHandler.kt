/*
 * Adapts the chat SDK's single channel-or-error callback into the two outcomes of a
 * CreateCallback: a channel goes to onResult and an error goes to onFailed.
 */
package app.channel

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.GroupChannelCallbackHandler
import timber.log.Timber

class ChannelCallbackHandler(
    private val result: CreateCallback
) : GroupChannelCallbackHandler {

    override fun onResult(
        channel: GroupChannel?,
        e: SendbirdException?,
    ) {
        // An error reports onFailed once and stops; otherwise a null channel reports onFailed.
        e?.let {
            Timber.d("failed: " + it.message)
            result.onFailed(it)
            return
        }
        // If both arguments are null, onFailed still gets a fixed "Channel not found!" message.
        channel?.let { result.onResult(it) } ?: result.onFailed(Throwable("Channel not found!"))
    }

}
