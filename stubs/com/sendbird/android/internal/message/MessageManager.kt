// Stand-in for the chat SDK's MessageManager (com.sendbird.android.internal.message; the SDK is served by no
// registry): sends, resends, deletes and lists group channel messages against the in-memory store. A sent
// message shows as pending first; on the worker it gets its id and time, replaces the pending copy, becomes
// the channel's last message and raises the other members' unread counts, as a chat server would.
package com.sendbird.android.internal.message

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.collection.CollectionEventSource
import com.sendbird.android.exception.SendbirdConnectionRequiredException
import com.sendbird.android.exception.SendbirdError
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.CompletionHandler
import com.sendbird.android.handler.FileMessageHandler
import com.sendbird.android.handler.UserMessageHandler
import com.sendbird.android.internal.caching.MessageUpsertResult
import com.sendbird.android.internal.caching.MessageUpsertResult.UpsertType
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.utils.Either
import com.sendbird.android.internal.utils.runOnThreadOption
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.FileMessage
import com.sendbird.android.message.MessageFactory
import com.sendbird.android.message.SendingStatus
import com.sendbird.android.message.UserMessage
import com.sendbird.android.params.FileMessageCreateParams
import com.sendbird.android.params.GroupChannelCreateParams
import com.sendbird.android.params.MessageListParams
import com.sendbird.android.params.UserMessageCreateParams
import com.sendbird.android.user.MemberState
import java.io.File
import java.util.UUID
import java.util.concurrent.atomic.AtomicLong

internal class MessageManager(private val context: SendbirdContext, private val channelManager: ChannelManager) {
    private val nextMessageId = AtomicLong(System.currentTimeMillis())
    private val lastCreatedAt = AtomicLong(0L)

    private val cache get() = channelManager.channelCacheManager

    fun sendUserMessage(channel: GroupChannel, params: UserMessageCreateParams, handler: UserMessageHandler?): UserMessage {
        val pending = UserMessage(context, channelManager, channel, params)
        send(channel, pending) { message, e -> handler?.onResult(message as? UserMessage, e) }
        return pending
    }

    fun sendFileMessage(channel: GroupChannel, params: FileMessageCreateParams, handler: FileMessageHandler?): FileMessage {
        val pending = FileMessage(context, channelManager, channel, params)
        send(channel, pending) { message, e -> handler?.onResult(message as? FileMessage, e) }
        return pending
    }

    fun resendUserMessage(channel: GroupChannel, message: UserMessage, handler: UserMessageHandler?): UserMessage? {
        val pending = pendingCopyOf(message, handler?.let { h -> { e: SendbirdException -> h.onResult(null, e) } }) as? UserMessage ?: return null
        send(channel, pending) { sent, e -> handler?.onResult(sent as? UserMessage, e) }
        return pending
    }

    fun resendFileMessage(channel: GroupChannel, message: FileMessage, file: File?, handler: FileMessageHandler?): FileMessage? {
        val pending = pendingCopyOf(message, handler?.let { h -> { e: SendbirdException -> h.onResult(null, e) } }) as? FileMessage ?: return null
        if (file != null) pending.fileMessageCreateParams = FileMessageCreateParams(file).also { it.fileName = message.name; it.mimeType = message.type }
        send(channel, pending) { sent, e -> handler?.onResult(sent as? FileMessage, e) }
        return pending
    }

    /** A pending copy of a failed message, under the same request id; null (and an error) otherwise. */
    private fun pendingCopyOf(message: BaseMessage, onError: ((SendbirdException) -> Unit)?): BaseMessage? {
        if (!message.isResendable) {
            val e = SendbirdException("Only a failed message can be resent.", SendbirdError.ERR_INVALID_PARAMETER)
            onError?.let { runOnThreadOption(it) { cb -> cb(e) } }
            return null
        }
        return BaseMessage.clone(message)?.apply {
            sendingStatus = SendingStatus.PENDING
            _errorCode = 0
        }
    }

    private fun send(channel: GroupChannel, pending: BaseMessage, deliver: (BaseMessage?, SendbirdException?) -> Unit) {
        val replaced = cache.putLocalMessage(pending)
        val type = if (replaced?.sendingStatus == SendingStatus.FAILED) UpsertType.FAILED_TO_PENDING else UpsertType.PENDING_CREATED
        channelManager.broadcastInternal { onLocalMessageUpserted(MessageUpsertResult(replaced, pending, type)) }
        channelManager.worker.execute {
            try {
                val me = context.currentUser ?: throw SendbirdConnectionRequiredException("Connection must be made before sending a message.")
                if (channel.getMember(me.userId)?.memberState != MemberState.JOINED) {
                    throw SendbirdException("${me.userId} is not a member of ${channel.url}.", SendbirdError.ERR_REQUEST_FAILED)
                }
                val sent = accept(channel, pending)
                cache.upsertMessages(channel.url, listOf(sent))
                    .filter { it.type != UpsertType.NOTHING }
                    .forEach { result -> channelManager.broadcastInternal { onLocalMessageUpserted(result) } }
                deliverToMembers(channel, sent)
                runOnThreadOption(deliver) { it(sent, null) }
            } catch (e: Exception) {
                val error = e as? SendbirdException ?: SendbirdException(e)
                Logger.w(error)
                val failed = BaseMessage.clone(pending)!!.apply {
                    sendingStatus = SendingStatus.FAILED
                    _errorCode = error.code
                }
                cache.putLocalMessage(failed)
                channelManager.broadcastInternal { onLocalMessageUpserted(MessageUpsertResult(pending, failed, UpsertType.PENDING_TO_FAILED)) }
                runOnThreadOption(deliver) { it(failed, error) }
            }
        }
    }

    /**
     * A conversation that the chat server already holds when this SDK starts (the backend replacement's seed):
     * a distinct channel of [memberIds] with [messages] (sender id to text), sent in turn.
     */
    fun seedConversation(memberIds: List<String>, messages: List<Pair<String, String>>) {
        val channel = channelManager.newGroupChannel(GroupChannelCreateParams().apply { isDistinct = true }, memberIds)
        for ((sender, text) in messages) {
            val pending = UserMessage(context, channelManager, com.google.gson.JsonObject().apply {
                addProperty("req_id", UUID.randomUUID().toString())
                addProperty("message", text)
                addProperty("channel_url", channel.url)
                addProperty("channel_type", channel.channelType.value)
                add("user", channel.getMember(sender)?.toJson())
            })
            val sent = accept(channel, pending)
            cache.upsertMessages(channel.url, listOf(sent))
            deliverToMembers(channel, sent)
        }
    }

    /** What the server would make of [pending]: an id, a creation time and, for a file, a stored copy. */
    private fun accept(channel: GroupChannel, pending: BaseMessage): BaseMessage {
        val now = System.currentTimeMillis()
        // The message id comes from a local counter seeded with the clock, and the creation time
        // comes from the device clock here. In the SDK, the chat server assigns both when it
        // accepts a sent message.
        val createdAt = lastCreatedAt.updateAndGet { maxOf(it + 1, now) }
        val json = pending.toJson().apply {
            addProperty("message_id", nextMessageId.incrementAndGet())
            addProperty("created_at", createdAt)
            addProperty("updated_at", 0L)
            addProperty("sending_status", SendingStatus.SUCCEEDED.value)
            remove("params")
        }
        // A file is copied into the app's own storage here, and its url becomes a local file URI.
        // In the SDK, the file is uploaded and the url points to the server's copy.
        if (pending is FileMessage) {
            val source = pending.fileMessageCreateParams?.file
            if (source != null) {
                if (!source.isFile) throw SendbirdException("File ${source.path} can't be read.", SendbirdError.ERR_INVALID_PARAMETER)
                val dir = File(context.applicationContext.filesDir, "sendbird_files").apply { mkdirs() }
                val stored = File(dir, "${pending.requestId}_${source.name}")
                source.copyTo(stored, overwrite = true)
                json.getAsJsonObject("file").addProperty("url", stored.toURI().toString())
            }
        }
        return MessageFactory.createMessage(context, channelManager, json, channel.url, channel.channelType)
            ?: throw SendbirdException("Message of ${channel.url} could not be stored.", SendbirdError.ERR_REQUEST_FAILED)
    }

    /** Makes [sent] the last message and counts it unread for the other members, unhiding where allowed. */
    private fun deliverToMembers(channel: GroupChannel, sent: BaseMessage) {
        channel.setLastMessageByCreatedAt(sent)
        val senderId = sent.sender?.userId
        channel.members.forEach { member ->
            val id = member.userId
            if (id != senderId) channel.setUnreadCount(id, channel.unreadCountOf(id) + 1)
            if (id == senderId || channel.hiddenStateOf(id) == GroupChannel.HiddenState.HIDDEN_ALLOW_AUTO_UNHIDE) {
                channel.setHiddenState(id, GroupChannel.HiddenState.UNHIDDEN)
            }
        }
        if (senderId != context.currentUser?.userId) {
            channelManager.notifyCollections { onMessageAdded(CollectionEventSource.EVENT_MESSAGE_RECEIVED, channel, sent) }
            channelManager.broadcast { onMessageReceived(channel, sent) }
        }
        channelManager.notifyChannelChanged(channel, CollectionEventSource.EVENT_MESSAGE_SENT)
    }

    /** Deletes a sent message of the current user, or drops a failed or pending one. */
    fun deleteMessage(channel: GroupChannel, message: BaseMessage, handler: CompletionHandler?) {
        if (message.sendingStatus != SendingStatus.SUCCEEDED) {
            val removed = cache.removeLocalMessage(channel.url, message.requestId)
            if (removed != null) {
                val canceled = BaseMessage.clone(removed)!!.apply { sendingStatus = SendingStatus.CANCELED }
                channelManager.broadcastInternal { onLocalMessageCancelled(canceled) }
            }
            runOnThreadOption(handler) { it.onResult(null) }
            return
        }
        channelManager.runAsync({
            val me = context.currentUser ?: throw SendbirdConnectionRequiredException("Connection must be made before deleting a message.")
            if (message.sender?.userId != me.userId) {
                throw SendbirdException("Only the sender can delete message ${message.messageId}.", SendbirdError.ERR_REQUEST_FAILED)
            }
            if (cache.deleteMessagesByIds(channel.url, listOf(message.messageId)).isEmpty()) {
                throw SendbirdException("Message ${message.messageId} not found.", SendbirdError.ERR_MESSAGE_NOT_FOUND)
            }
            if (channel.lastMessage?.messageId == message.messageId) {
                channel.lastMessage = cache.sentMessages(channel.url).lastOrNull()
            }
            channelManager.notifyCollections { onMessageDeleted(CollectionEventSource.EVENT_MESSAGE_DELETED, channel, message.messageId) }
            channelManager.broadcast { onMessageDeleted(channel, message.messageId) }
            channelManager.notifyChannelChanged(channel, CollectionEventSource.EVENT_CHANNEL_CHANGED)
        }) { _, e -> handler?.onResult(e) }
    }

    /**
     * The sent messages of [channel] that pass [params], around [startingPoint] (a message id on the left,
     * a time on the right), oldest first, or newest first when [params] is reversed. The second value tells
     * whether more messages lie beyond the page.
     */
    fun getMessagesBlocking(channel: BaseChannel, startingPoint: Either<Long, Long>, params: MessageListParams): Pair<List<BaseMessage>, Boolean> {
        val offset = (channel as? GroupChannel)?.messageOffsetTimestamp ?: 0L
        // The page is cut from the in-memory store, with no request made. The SDK asks the chat
        // server for the messages instead.
        val all = cache.sentMessages(channel.url).filter { it.createdAt >= offset && params.belongsTo(it) }
        val ts = when (startingPoint) {
            is Either.Left -> all.firstOrNull { it.messageId == startingPoint.value }?.createdAt ?: Long.MAX_VALUE
            is Either.Right -> startingPoint.value
        }
        val before = all.filter { it.createdAt < ts }
        val at = if (params.inclusive) all.filter { it.createdAt == ts } else emptyList()
        val after = all.filter { it.createdAt > ts }
        val page = before.takeLast(params.previousResultSize) + at + after.take(params.nextResultSize)
        val hasMore = before.size > params.previousResultSize || after.size > params.nextResultSize
        return Pair(if (params.reverse) page.reversed() else page, hasMore)
    }
}
