package chat

import com.sendbird.android.channel.GroupChannel
import timber.log.Timber

/**
 * The chat view model's no-argument callbacks; [kind] selects the step: 0 a request starts (progress),
 * 1 it ends, 4 the partner has no channel yet (one is created), 5 a file message was sent.
 */
class ChatCallback(private val chat: ChatViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> chat.showLoading()
            1 -> chat.hideLoading()
            4 -> chat.onUnavailableChannel()
            else -> Timber.d("CHAT-FUNCTIONS: sendFileMessage-success")
        }
    }
}

/**
 * The chat view model's one-argument callbacks; [kind] selects the step: 6 the partner's channel was
 * found (it opens), any other a request failed.
 */
class ChatErrorCallback(private val chat: ChatViewModel, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            6 -> chat.getCurrentChannelTimeStamp(value as GroupChannel)
            else -> chat.handleChannelError(value as Throwable?)
        }
    }
}
