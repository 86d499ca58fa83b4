// Stand-in for the chat SDK's channel cache (com.sendbird.android.internal.caching; the SDK is served by no
// registry). With no server and the local cache off, this is where the chat lives on this machine: the
// channels, their sent messages and the current user's pending and failed ones, all in memory.
package com.sendbird.android.internal.caching

import com.google.gson.JsonObject
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.ChannelType
import com.sendbird.android.channel.FeedChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.OpenChannel
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.message.MessageSyncManagerImpl
import com.sendbird.android.internal.utils.getStringOrNull
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.SendingStatus
import com.sendbird.android.message.UserMessage
import com.sendbird.android.poll.Poll
import java.util.concurrent.ConcurrentHashMap

internal class ChannelDataSourceImpl {
    val channelCache: ConcurrentHashMap<String, BaseChannel> = ConcurrentHashMap()
}

internal class ChannelCacheManager(private val context: SendbirdContext, private val channelManager: ChannelManager) {
    val channelDataSource = ChannelDataSourceImpl()

    val messageSyncManager by lazy { MessageSyncManagerImpl(context, channelManager) }

    /** Sent messages per channel url. */
    private val sent = ConcurrentHashMap<String, MutableList<BaseMessage>>()

    /** Pending and failed messages per channel url. */
    private val local = ConcurrentHashMap<String, MutableList<BaseMessage>>()

    /** Ids and times of deleted messages per channel url, for change logs. */
    private val deleted = ConcurrentHashMap<String, MutableList<Pair<Long, Long>>>()

    private val lastAccessedAt = ConcurrentHashMap<String, Long>()

    private fun sentOf(url: String) = sent.getOrPut(url) { mutableListOf() }
    private fun localOf(url: String) = local.getOrPut(url) { mutableListOf() }

    fun getChannelFromCache(channelUrl: String): BaseChannel? = channelDataSource.channelCache[channelUrl]

    val groupChannels: List<GroupChannel> get() = channelDataSource.channelCache.values.filterIsInstance<GroupChannel>()

    /** The cached channel for [json]'s url, or a new one built from [json] and cached. */
    fun createChannel(type: ChannelType, json: JsonObject, dirty: Boolean, upsert: Boolean): BaseChannel? {
        val url = json.getStringOrNull("channel_url") ?: return null
        channelDataSource.channelCache[url]?.let { return it }
        val channel = when (type) {
            ChannelType.GROUP -> GroupChannel(context, channelManager, json)
            ChannelType.FEED -> FeedChannel(context, channelManager, json)
            ChannelType.OPEN -> OpenChannel(context, channelManager, json)
        }
        if (upsert) upsertChannel(channel)
        return channel
    }

    fun createChannels(type: ChannelType, jsons: List<JsonObject>, dirty: Boolean, upsert: Boolean): List<BaseChannel> =
        jsons.mapNotNull { createChannel(type, it, dirty, upsert) }

    fun upsertChannel(channel: BaseChannel, force: Boolean = false): BaseChannel {
        channelDataSource.channelCache[channel.url] = channel
        return channel
    }

    fun upsertChannels(channels: List<BaseChannel>) = channels.forEach { upsertChannel(it) }

    fun deleteChannel(channelUrl: String, isPublic: Boolean): BaseChannel? {
        sent.remove(channelUrl)
        local.remove(channelUrl)
        deleted.remove(channelUrl)
        return channelDataSource.channelCache.remove(channelUrl)
    }

    fun deleteChannels(channelUrls: List<String>) = channelUrls.forEach { deleteChannel(it, false) }

    fun updateMessageCollectionLastAccessedAt(channelUrl: String) {
        lastAccessedAt[channelUrl] = System.currentTimeMillis()
    }

    /** The sent messages of [channelUrl], oldest first. */
    fun sentMessages(channelUrl: String): List<BaseMessage> = synchronized(sentOf(channelUrl)) { sentOf(channelUrl).toList() }

    fun loadMessage(channelUrl: String, messageId: Long): BaseMessage? =
        synchronized(sentOf(channelUrl)) { sentOf(channelUrl).firstOrNull { it.messageId == messageId } }

    fun loadPendingMessages(channel: BaseChannel): List<BaseMessage> =
        synchronized(localOf(channel.url)) { localOf(channel.url).filter { it.sendingStatus == SendingStatus.PENDING } }

    fun loadFailedMessages(channel: BaseChannel): List<BaseMessage> =
        synchronized(localOf(channel.url)) { localOf(channel.url).filter { it.sendingStatus == SendingStatus.FAILED } }

    /** Stores or replaces a pending or failed message, by request id. */
    fun putLocalMessage(message: BaseMessage): BaseMessage? {
        val list = localOf(message.channelUrl)
        synchronized(list) {
            val index = list.indexOfFirst { it.requestId == message.requestId }
            return if (index >= 0) list.set(index, message) else null.also { list.add(message) }
        }
    }

    fun removeLocalMessage(channelUrl: String, requestId: String): BaseMessage? {
        val list = localOf(channelUrl)
        synchronized(list) {
            val index = list.indexOfFirst { it.requestId == requestId }
            return if (index >= 0) list.removeAt(index) else null
        }
    }

    fun deleteFailedMessages(channel: BaseChannel, messages: List<BaseMessage>): List<String> =
        messages.filter { it.sendingStatus == SendingStatus.FAILED }.mapNotNull { removeLocalMessage(channel.url, it.requestId)?.requestId }

    fun deleteAllFailedMessages(channel: BaseChannel): Boolean =
        deleteFailedMessages(channel, loadFailedMessages(channel)).isNotEmpty()

    /**
     * Stores sent messages, replacing an older copy with the same id and the local copy with the same request
     * id; returns what each did.
     */
    fun upsertMessages(channelUrl: String, messages: List<BaseMessage>): List<MessageUpsertResult> {
        val list = sentOf(channelUrl)
        return messages.map { message ->
            val localCopy = if (message.requestId.isNotEmpty()) removeLocalMessage(channelUrl, message.requestId) else null
            synchronized(list) {
                val index = list.indexOfFirst { it.messageId == message.messageId }
                if (index >= 0) list[index] = message else {
                    list.add(message)
                    list.sortBy { it.createdAt }
                }
            }
            val type = when (localCopy?.sendingStatus) {
                SendingStatus.PENDING -> MessageUpsertResult.UpsertType.PENDING_TO_SUCCEEDED
                SendingStatus.FAILED -> MessageUpsertResult.UpsertType.FAILED_TO_SUCCEEDED
                else -> MessageUpsertResult.UpsertType.NOTHING
            }
            MessageUpsertResult(localCopy, message, type)
        }
    }

    /** Stores [messages] and tells the collections of the channel about the local copies they replaced. */
    fun upsertMessagesAndNotify(channel: BaseChannel, messages: List<BaseMessage>) {
        upsertMessages(channel.url, messages)
            .filter { it.type != MessageUpsertResult.UpsertType.NOTHING }
            .forEach { result -> channelManager.broadcastInternal { onLocalMessageUpserted(result) } }
    }

    fun deleteMessagesByIds(channelUrl: String, messageIds: List<Long>): List<BaseMessage> {
        val list = sentOf(channelUrl)
        val removed = synchronized(list) { list.filter { it.messageId in messageIds }.also { list.removeAll(it) } }
        val now = System.currentTimeMillis()
        deleted.getOrPut(channelUrl) { mutableListOf() }.let { log -> synchronized(log) { removed.forEach { log.add(it.messageId to now) } } }
        return removed
    }

    /** Ids of the messages of [channelUrl] deleted after [ts]. */
    fun deletedMessageIdsSince(channelUrl: String, ts: Long): List<Long> =
        deleted[channelUrl]?.let { log -> synchronized(log) { log.filter { it.second > ts }.map { it.first } } } ?: emptyList()

    fun updateMessagesWithPolls(channelUrl: String, polls: List<Poll>) {
        polls.forEach { poll -> (loadMessage(channelUrl, poll.messageId) as? UserMessage)?.applyPoll(poll) }
    }
}
