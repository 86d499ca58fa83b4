// Stand-in for the chat SDK's messages (com.sendbird.android.message; the SDK is served by no registry):
// user, file and admin messages with their sending state, read from and written to JSON. A pending message
// is made on this machine when it is sent; ChannelManager's store turns it into a sent one.
package com.sendbird.android.message

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.ChannelType
import com.sendbird.android.internal.ByteSerializer
import com.sendbird.android.internal.GsonHolder
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.message.MessageType
import com.sendbird.android.internal.utils.addIfNonNull
import com.sendbird.android.internal.utils.asJsonObjectOrNull
import com.sendbird.android.internal.utils.generateRequestId
import com.sendbird.android.internal.utils.getBooleanOrNull
import com.sendbird.android.internal.utils.getIntOrNull
import com.sendbird.android.internal.utils.getJsonArrayOrNull
import com.sendbird.android.internal.utils.getJsonObjectOrNull
import com.sendbird.android.internal.utils.getLongOrNull
import com.sendbird.android.internal.utils.getStringOrNull
import com.sendbird.android.params.BaseMessageCreateParams
import com.sendbird.android.params.FileMessageCreateParams
import com.sendbird.android.params.ScheduledFileMessageCreateParams
import com.sendbird.android.params.ScheduledUserMessageCreateParams
import com.sendbird.android.params.UserMessageCreateParams
import com.sendbird.android.params.common.MessagePayloadFilter
import com.sendbird.android.poll.Poll
import com.sendbird.android.user.Sender
import com.sendbird.android.user.User

enum class SendingStatus(val value: String) {
    NONE("none"), PENDING("pending"), FAILED("failed"), SUCCEEDED("succeeded"), CANCELED("canceled"), SCHEDULED("scheduled");

    /** The message has reached the store and got its id there. */
    internal val isFromServer: Boolean get() = this == SUCCEEDED || this == NONE || this == SCHEDULED

    companion object {
        fun from(value: String?): SendingStatus = values().firstOrNull { it.value == value } ?: NONE
    }
}

enum class ReplyType(val value: String) {
    NONE("none"), ALL("all"), ONLY_REPLY_TO_CHANNEL("only_reply_to_channel")
}

/** A reaction added to or removed from a message. */
class ReactionEvent(val messageId: Long, val key: String, val userId: String, val isAdded: Boolean, val updatedAt: Long)

/** A change of the reply count of a message's thread. */
class ThreadInfoUpdateEvent(val channelUrl: String, val targetMessageId: Long, val replyCount: Int, val lastRepliedAt: Long)

abstract class BaseMessage {
    internal val context: SendbirdContext
    internal val channelManager: ChannelManager

    var messageId: Long = 0L
        internal set
    internal var reqId: String = ""
    open val requestId: String get() = reqId
    var message: String = ""
        internal set
    var createdAt: Long = 0L
        internal set
    var updatedAt: Long = 0L
        internal set
    val channelUrl: String
    val channelType: ChannelType
    var customType: String = ""
        internal set
    var data: String = ""
        internal set
    internal var _sender: Sender? = null
    val sender: Sender? get() = _sender
    var sendingStatus: SendingStatus = SendingStatus.NONE
    internal var _errorCode: Int = 0
    val errorCode: Int get() = _errorCode
    var parentMessageId: Long = 0L
        internal set
    var parentMessage: BaseMessage? = null
        internal set
    var isReplyToChannel: Boolean = false
        internal set
    internal var isAutoResendRegistered: Boolean = false
    /** Number of replies in this message's thread. */
    var replyCount: Int = 0
        internal set
    /**
     * Reactions are kept only as a map from key to user ids and are not exposed; the SDK's
     * BaseMessage offers them through a public reactions list.
     */
    private val reactions = LinkedHashMap<String, MutableSet<String>>()
    private var reactionsUpdatedAt = 0L

    val isOpenChannel: Boolean get() = channelType == ChannelType.OPEN

    open val messageCreateParams: BaseMessageCreateParams? get() = null

    /** A failed message can be sent again. */
    open val isResendable: Boolean get() = sendingStatus == SendingStatus.FAILED

    open val isAutoResendable: Boolean get() = false

    internal constructor(context: SendbirdContext, channelManager: ChannelManager, json: JsonObject) {
        this.context = context
        this.channelManager = channelManager
        messageId = json.getLongOrNull("message_id") ?: 0L
        reqId = json.getStringOrNull("req_id") ?: ""
        message = json.getStringOrNull("message") ?: ""
        createdAt = json.getLongOrNull("created_at") ?: 0L
        updatedAt = json.getLongOrNull("updated_at") ?: 0L
        channelUrl = json.getStringOrNull("channel_url") ?: ""
        channelType = ChannelType.from(json.getStringOrNull("channel_type"))
        customType = json.getStringOrNull("custom_type") ?: ""
        data = json.getStringOrNull("data") ?: ""
        _sender = json.getJsonObjectOrNull("user")?.let { Sender(context, it) }
        sendingStatus = SendingStatus.from(json.getStringOrNull("sending_status") ?: SendingStatus.SUCCEEDED.value)
        _errorCode = json.getIntOrNull("error_code") ?: 0
        parentMessageId = json.getLongOrNull("parent_message_id") ?: 0L
        isReplyToChannel = json.getBooleanOrNull("is_reply_to_channel") ?: false
        isAutoResendRegistered = json.getBooleanOrNull("auto_resend_registered") ?: false
        replyCount = json.getIntOrNull("reply_count") ?: 0
        json.getJsonObjectOrNull("reactions")?.entrySet()?.forEach { (key, users) ->
            reactions[key] = users.asJsonArray.map { it.asString }.toMutableSet()
        }
        parentMessage = json.getJsonObjectOrNull("parent_message_info")?.let {
            MessageFactory.createMessage(context, channelManager, it, channelUrl, channelType)
        }
    }

    internal constructor(
        context: SendbirdContext,
        channelManager: ChannelManager,
        channel: BaseChannel,
        requestId: String?,
        createdAt: Long,
        sender: Sender?,
        status: SendingStatus,
        originalMessage: BaseMessage? = null,
    ) {
        this.context = context
        this.channelManager = channelManager
        channelUrl = channel.url
        channelType = channel.channelType
        reqId = requestId ?: ""
        this.createdAt = createdAt
        _sender = sender
        sendingStatus = status
        if (originalMessage != null) {
            message = originalMessage.message
            customType = originalMessage.customType
            data = originalMessage.data
            parentMessageId = originalMessage.parentMessageId
            isReplyToChannel = originalMessage.isReplyToChannel
        }
    }

    /** Copies what the create params carry. */
    internal fun applyParams(params: BaseMessageCreateParams) {
        customType = params.customType ?: ""
        data = params.data ?: ""
        parentMessageId = params.parentMessageId
        isReplyToChannel = params.isReplyToChannel
    }

    /**
     * This is internal here, so app code cannot call it; in the SDK, applyReactionEvent is public,
     * and apps call it from their reaction-updated handler.
     */
    internal fun applyReactionEvent(event: ReactionEvent): Boolean {
        if (event.messageId != messageId) return false
        synchronized(reactions) {
            if (event.updatedAt < reactionsUpdatedAt) return false
            reactionsUpdatedAt = event.updatedAt
            val users = reactions.getOrPut(event.key) { mutableSetOf() }
            val changed = if (event.isAdded) users.add(event.userId) else users.remove(event.userId)
            if (users.isEmpty()) reactions.remove(event.key)
            return changed
        }
    }

    /**
     * Only a reply count is tracked. The SDK's message holds a threadInfo that also carries the
     * last reply time and the users who replied most, and its applyThreadInfoUpdateEvent is public
     * rather than internal.
     */
    internal fun applyThreadInfoUpdateEvent(event: ThreadInfoUpdateEvent): Boolean {
        if (event.targetMessageId != messageId || event.replyCount == replyCount) return false
        replyCount = event.replyCount
        return true
    }

    /** Stores [parent] as this message's parent if it is newer than the one held; returns whether it did. */
    internal fun applyParentMessage(parent: BaseMessage): Boolean {
        if (parent.messageId != parentMessageId) return false
        val current = parentMessage
        if (current != null && current.updatedAt >= parent.updatedAt && current.createdAt == parent.createdAt) return false
        parentMessage = parent
        return true
    }

    internal fun hasChildMessages(): Boolean = replyCount > 0

    /** Drops the parts of the payload that [filter] leaves out. */
    internal fun filterMessagePayload(filter: MessagePayloadFilter) {
        if (!filter.includeParentMessageInfo) parentMessage = null
        if (!filter.includeReactions) synchronized(reactions) { reactions.clear() }
        if (!filter.includeThreadInfo) replyCount = 0
    }

    internal open fun toJson(): JsonObject = JsonObject().apply {
        addProperty("message_id", messageId)
        addProperty("req_id", reqId)
        addProperty("message", message)
        addProperty("created_at", createdAt)
        addProperty("updated_at", updatedAt)
        addProperty("channel_url", channelUrl)
        addProperty("channel_type", channelType.value)
        addProperty("custom_type", customType)
        addProperty("data", data)
        addIfNonNull("user", _sender?.toJson())
        addProperty("sending_status", sendingStatus.value)
        addProperty("error_code", errorCode)
        addProperty("parent_message_id", parentMessageId)
        addProperty("is_reply_to_channel", isReplyToChannel)
        addProperty("auto_resend_registered", isAutoResendRegistered)
        addProperty("reply_count", replyCount)
        add("reactions", JsonObject().also { o ->
            synchronized(reactions) { reactions.forEach { (k, v) -> o.add(k, JsonArray().also { a -> v.forEach(a::add) }) } }
        })
        addIfNonNull("parent_message_info", parentMessage?.toJson())
    }

    fun serialize(): ByteArray = serializer.serialize(this)

    internal fun summarizedToString(): String =
        "${javaClass.simpleName}(id=$messageId, reqId=$reqId, createdAt=$createdAt, status=$sendingStatus)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BaseMessage || other.javaClass != javaClass) return false
        return if (messageId > 0 || other.messageId > 0) messageId == other.messageId else reqId == other.reqId
    }

    override fun hashCode(): Int = if (messageId > 0) messageId.hashCode() else reqId.hashCode()

    override fun toString(): String = summarizedToString()

    companion object {
        private val serializer = object : ByteSerializer<BaseMessage>() {
            override fun toJson(instance: BaseMessage): JsonObject = instance.toJson()

            override fun fromJson(jsonObject: JsonObject): BaseMessage? {
                val main = SendbirdChat.sendbirdChatMain
                return MessageFactory.createMessage(
                    main.context, main.channelManager, jsonObject,
                    jsonObject.getStringOrNull("channel_url") ?: "",
                    ChannelType.from(jsonObject.getStringOrNull("channel_type"))
                )
            }
        }

        @JvmStatic
        fun buildFromSerializedData(data: ByteArray?): BaseMessage? = serializer.deserialize(data)

        /** A separate copy of [message], read back from its JSON. */
        @JvmStatic
        fun clone(message: BaseMessage?): BaseMessage? = message?.let {
            MessageFactory.createMessage(it.context, it.channelManager, it.toJson(), it.channelUrl, it.channelType)
        }

        /** Whether [user] sent [message]. */
        @JvmStatic
        fun belongsTo(message: BaseMessage?, user: User?): Boolean =
            message?.sender != null && user != null && message.sender?.userId == user.userId
    }
}

/**
 * Holds no translations, while the SDK's UserMessage carries them along with their target
 * languages.
 */
class UserMessage : BaseMessage {
    var poll: Poll? = null
        internal set

    internal var userMessageCreateParams: UserMessageCreateParams? = null

    override val messageCreateParams: UserMessageCreateParams?
        get() = if (sendingStatus.isFromServer) null else userMessageCreateParams

    override val isAutoResendable: Boolean get() = true

    internal constructor(context: SendbirdContext, channelManager: ChannelManager, json: JsonObject) :
        super(context, channelManager, json) {
        poll = json.getJsonObjectOrNull("poll")?.let { Poll.newInstance(context, it) }
        userMessageCreateParams = json.getJsonObjectOrNull("params")?.let { GsonHolder.gson.fromJson(it, UserMessageCreateParams::class.java) }
    }

    internal constructor(context: SendbirdContext, channelManager: ChannelManager, channel: BaseChannel, params: UserMessageCreateParams) :
        super(
            context, channelManager, channel, generateRequestId(), System.currentTimeMillis(),
            Sender.toSender(context.currentUser, channel.currentUserRole), SendingStatus.PENDING
        ) {
        message = params.message
        applyParams(params)
        userMessageCreateParams = params
    }

    internal constructor(context: SendbirdContext, channelManager: ChannelManager, targetChannel: BaseChannel, original: UserMessage) :
        super(
            context, channelManager, targetChannel, generateRequestId(), System.currentTimeMillis(),
            Sender.toSender(context.currentUser, targetChannel.currentUserRole), SendingStatus.PENDING, original
        ) {
        userMessageCreateParams = original.userMessageCreateParams
    }

    internal constructor(context: SendbirdContext, channelManager: ChannelManager, channel: BaseChannel, params: ScheduledUserMessageCreateParams) :
        super(
            context, channelManager, channel, generateRequestId(), params.scheduledAt,
            Sender.toSender(context.currentUser, channel.currentUserRole), SendingStatus.SCHEDULED
        ) {
        message = params.message
        applyParams(params)
    }

    /** Takes [poll] if it belongs to this message; returns whether it changed. */
    internal fun applyPoll(poll: Poll): Boolean {
        if (poll.messageId != messageId || poll == this.poll && poll.updatedAt <= (this.poll?.updatedAt ?: -1)) return false
        this.poll = poll
        return true
    }

    override fun toJson(): JsonObject = super.toJson().apply {
        addProperty("type", MessageType.USER_MESSAGE.value)
        addIfNonNull("poll", poll?.toJson())
        addIfNonNull("params", userMessageCreateParams?.let { GsonHolder.gson.toJsonTree(it) })
    }
}

/**
 * Reads and writes no thumbnails, though the SDK's FileMessage exposes a list of them; the JSON
 * constructor ignores any thumbnail data.
 */
class FileMessage : BaseFileMessage {
    /** The file's address without an auth key. */
    var plainUrl: String = ""
        internal set
    var name: String = ""
        internal set
    var type: String = ""
        internal set
    var size: Int = 0
        internal set
    internal var requireAuth = false

    val url: String get() = if (requireAuth) "$plainUrl?auth=${context.eKey}" else plainUrl

    internal var fileMessageCreateParams: FileMessageCreateParams? = null

    override val messageCreateParams: FileMessageCreateParams?
        get() = if (sendingStatus.isFromServer) null else fileMessageCreateParams

    override val isAutoResendable: Boolean get() = fileMessageCreateParams?.file == null

    internal constructor(context: SendbirdContext, channelManager: ChannelManager, json: JsonObject) :
        super(context, channelManager, json) {
        val file = json.getJsonObjectOrNull("file") ?: json
        plainUrl = file.getStringOrNull("url") ?: ""
        name = file.getStringOrNull("name") ?: ""
        type = file.getStringOrNull("type") ?: ""
        size = file.getIntOrNull("size") ?: 0
        requireAuth = json.getBooleanOrNull("require_auth") ?: false
        fileMessageCreateParams = json.getJsonObjectOrNull("params")?.let { GsonHolder.gson.fromJson(it, FileMessageCreateParams::class.java) }
    }

    internal constructor(context: SendbirdContext, channelManager: ChannelManager, channel: BaseChannel, params: FileMessageCreateParams) :
        super(
            context, channelManager, channel, generateRequestId(), System.currentTimeMillis(),
            Sender.toSender(context.currentUser, channel.currentUserRole), SendingStatus.PENDING
        ) {
        applyParams(params)
        applyFileParams(params)
    }

    internal constructor(context: SendbirdContext, channelManager: ChannelManager, targetChannel: BaseChannel, original: FileMessage) :
        super(
            context, channelManager, targetChannel, generateRequestId(), System.currentTimeMillis(),
            Sender.toSender(context.currentUser, targetChannel.currentUserRole), SendingStatus.PENDING, original
        ) {
        plainUrl = original.plainUrl
        name = original.name
        type = original.type
        size = original.size
        fileMessageCreateParams = original.fileMessageCreateParams
    }

    internal constructor(context: SendbirdContext, channelManager: ChannelManager, channel: BaseChannel, params: ScheduledFileMessageCreateParams) :
        super(
            context, channelManager, channel, generateRequestId(), params.scheduledAt,
            Sender.toSender(context.currentUser, channel.currentUserRole), SendingStatus.SCHEDULED
        ) {
        applyParams(params)
        applyFileParams(params)
    }

    private fun applyFileParams(params: FileMessageCreateParams) {
        fileMessageCreateParams = params
        plainUrl = params.fileUrl ?: params.file?.toURI()?.toString() ?: ""
        name = params.fileName ?: params.file?.name ?: ""
        type = params.mimeType ?: ""
        size = params.fileSize ?: params.file?.length()?.toInt() ?: 0
    }

    override fun toJson(): JsonObject = super.toJson().apply {
        addProperty("type", MessageType.FILE_MESSAGE.value)
        add("file", JsonObject().apply {
            addProperty("url", plainUrl)
            addProperty("name", name)
            addProperty("type", this@FileMessage.type)
            addProperty("size", size)
        })
        addProperty("require_auth", requireAuth)
        addIfNonNull("params", fileMessageCreateParams?.let { GsonHolder.gson.toJsonTree(it) })
    }

    internal override fun copy(): FileMessage = FileMessage(context, channelManager, toJson())
}

class AdminMessage internal constructor(context: SendbirdContext, channelManager: ChannelManager, json: JsonObject) :
    BaseMessage(context, channelManager, json) {
    override fun toJson(): JsonObject = super.toJson().apply { addProperty("type", MessageType.ADMIN_MESSAGE.value) }
}
