// Stand-in for the chat SDK's message parameters (com.sendbird.android.params; the SDK is served by no
// registry): what a message is created with, and which messages a list or change log takes.
package com.sendbird.android.params

import com.sendbird.android.channel.ChannelType
import com.sendbird.android.channel.MessageTypeFilter
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.FileMessage
import com.sendbird.android.message.ReplyType
import com.sendbird.android.message.ThumbnailSize
import com.sendbird.android.message.UploadableFileInfo
import com.sendbird.android.message.UserMessage
import com.sendbird.android.message.AdminMessage
import com.sendbird.android.params.common.MessagePayloadFilter
import java.io.File

abstract class BaseMessageCreateParams {
    var data: String? = null
    var customType: String? = null
    var parentMessageId: Long = 0L
    var isReplyToChannel: Boolean = false
}

open class UserMessageCreateParams @JvmOverloads constructor(var message: String = "") : BaseMessageCreateParams()

open class FileMessageCreateParams @JvmOverloads constructor(var file: File? = null) : BaseMessageCreateParams() {
    var fileUrl: String? = null
    var fileName: String? = null
    var mimeType: String? = null
    var fileSize: Int? = null
    var thumbnailSizes: List<ThumbnailSize>? = null
}

class MultipleFilesMessageCreateParams(var uploadableFileInfoList: List<UploadableFileInfo>) : BaseMessageCreateParams()

/** Parameters of a message that is sent at a later time. */
sealed interface ScheduledBaseMessageCreateParams {
    val scheduledAt: Long
}

class ScheduledUserMessageCreateParams(override val scheduledAt: Long, message: String) :
    UserMessageCreateParams(message), ScheduledBaseMessageCreateParams

class ScheduledFileMessageCreateParams(override val scheduledAt: Long, file: File?) :
    FileMessageCreateParams(file), ScheduledBaseMessageCreateParams

/** Which messages a message list or collection loads around its starting point. */
class MessageListParams {
    var previousResultSize: Int = 40
    var nextResultSize: Int = 40
    var inclusive: Boolean = false
    var reverse: Boolean = false
    var messageTypeFilter: MessageTypeFilter = MessageTypeFilter.ALL
    var customTypes: Collection<String>? = null
    var senderUserIds: List<String>? = null
    var replyType: ReplyType = ReplyType.NONE
    var messagePayloadFilter: MessagePayloadFilter = MessagePayloadFilter()

    /** The custom types to match, blanks dropped; empty means any. */
    internal val refinedCustomTypes: Set<String> get() = customTypes.orEmpty().filter { it.isNotBlank() }.toSet()

    /** Whether [message] passes the type, sender, custom type and reply filters. */
    fun belongsTo(message: BaseMessage): Boolean {
        val typeOk = when (messageTypeFilter) {
            MessageTypeFilter.ALL -> true
            MessageTypeFilter.USER -> message is UserMessage
            MessageTypeFilter.FILE -> message is FileMessage
            MessageTypeFilter.ADMIN -> message is AdminMessage
        }
        if (!typeOk) return false
        senderUserIds?.let { ids -> if (message.sender?.userId !in ids) return false }
        refinedCustomTypes.takeIf { it.isNotEmpty() && !it.contains("*") }?.let { if (message.customType !in it) return false }
        return when (replyType) {
            ReplyType.NONE -> message.parentMessageId <= 0
            ReplyType.ONLY_REPLY_TO_CHANNEL -> message.parentMessageId <= 0 || message.isReplyToChannel
            ReplyType.ALL -> true
        }
    }

    /** Counts [messages] not created at exactly [ts]. */
    internal fun countExceptSameTsMessages(messages: List<BaseMessage>, ts: Long): Int = messages.count { it.createdAt != ts }

    fun clone(): MessageListParams = MessageListParams().also {
        it.previousResultSize = previousResultSize
        it.nextResultSize = nextResultSize
        it.inclusive = inclusive
        it.reverse = reverse
        it.messageTypeFilter = messageTypeFilter
        it.customTypes = customTypes?.toList()
        it.senderUserIds = senderUserIds?.toList()
        it.replyType = replyType
        it.messagePayloadFilter = messagePayloadFilter.copy()
    }
}

class MessageChangeLogsParams(
    var messagePayloadFilter: MessagePayloadFilter = MessagePayloadFilter(),
    var replyType: ReplyType = ReplyType.NONE,
)

/** The edges of a loaded message list, checked for messages missing in between. */
internal class GapCheckParams(
    val channelUrl: String,
    val channelType: ChannelType,
    val prevStartTs: Long,
    val prevEndTs: Long,
    val prevCount: Int,
    val nextStartTs: Long,
    val nextEndTs: Long,
    val nextCount: Int,
)

class PollCreateParams(var title: String = "", var optionTexts: List<String> = emptyList()) {
    fun copy(): PollCreateParams = PollCreateParams(title, optionTexts.toList())
}

class PollRetrievalParams(var pollId: Long = 0L, var channelType: ChannelType = ChannelType.GROUP, var channelUrl: String = "") {
    fun copy(): PollRetrievalParams = PollRetrievalParams(pollId, channelType, channelUrl)
}
