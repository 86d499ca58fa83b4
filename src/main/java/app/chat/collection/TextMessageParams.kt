package app.chat.collection

import com.sendbird.android.channel.GroupChannel

/**
 * Text and target channel for one user message; destructured in this order by the sender.
 */
data class TextMessageParams(
    val message: String,
    val channel: GroupChannel,
    /** The message this one answers; 0 when it answers none. */
    val parentMessageId: Long = 0L,
) {
    override fun toString(): String = "Params(message=$message, channel=$channel)"
}
