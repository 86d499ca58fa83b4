/*
 * Pairs the file message creation params with the group channel they go to; FileMessageSender
 * destructures them in that order.
 */
package app.chat.collection

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.params.FileMessageCreateParams

data class FileMessageParams(
    val fileParams: FileMessageCreateParams,
    val channel: GroupChannel,
) {
    override fun toString(): String = "Params(fileParams=$fileParams, channel=$channel)"
}
