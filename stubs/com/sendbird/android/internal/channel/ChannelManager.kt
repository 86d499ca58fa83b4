// Stand-in for the chat SDK's ChannelManager (com.sendbird.android.internal.channel; the SDK is served by no
// registry): creates and changes group channels in the in-memory store (ChannelCacheManager) and tells the
// app's channel handlers, the SDK's internal handlers and the open collections about each change.
package com.sendbird.android.internal.channel

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.ChannelType
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.query.GroupChannelListQueryOrder
import com.sendbird.android.collection.BaseCollection
import com.sendbird.android.collection.CollectionEventSource
import com.sendbird.android.exception.SendbirdConnectionRequiredException
import com.sendbird.android.exception.SendbirdError
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.exception.SendbirdInvalidArgumentsException
import com.sendbird.android.handler.BaseChannelHandler
import com.sendbird.android.handler.CompletionHandler
import com.sendbird.android.handler.GroupChannelCallbackHandler
import com.sendbird.android.handler.GroupChannelHandler
import com.sendbird.android.internal.caching.ChannelCacheManager
import com.sendbird.android.internal.caching.MessageUpsertResult
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.message.MessageManager
import com.sendbird.android.internal.network.RequestQueue
import com.sendbird.android.internal.user.CurrentUserManager
import com.sendbird.android.internal.utils.NamedExecutors
import com.sendbird.android.internal.utils.runOnThreadOption
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.params.GroupChannelCreateParams
import com.sendbird.android.poll.PollVoteEvent
import com.sendbird.android.user.MemberState
import com.sendbird.android.user.Role
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/** Internal callbacks of a group channel; the message collections subscribe one. */
internal abstract class InternalGroupChannelHandler : GroupChannelHandler(), BaseInternalChannelHandler {
    override fun onLocalMessageUpserted(upsertResult: MessageUpsertResult) {}
    override fun onLocalMessageCancelled(deleteMessage: BaseMessage) {}
    override fun onMessageUpdateAckReceived(channel: BaseChannel, updatedMessage: BaseMessage) {}
    override fun onPollVoteAckReceived(groupChannel: GroupChannel, pollVoteEvent: PollVoteEvent) {}
    override fun onMessageOffsetTimestampChanged(channel: BaseChannel) {}
}

/** The preference key under which a channel sync in this order keeps its token. */
internal fun GroupChannelListQueryOrder.lastSyncedToken(): String = when (this) {
    GroupChannelListQueryOrder.CHRONOLOGICAL -> "KEY_LAST_CHANNEL_SYNCED_TOKEN_FROM_CHRONOLOGICAL"
    GroupChannelListQueryOrder.CHANNEL_NAME_ALPHABETICAL -> "KEY_LAST_CHANNEL_SYNCED_TOKEN_FROM_ALPHABETICAL"
    else -> "KEY_LAST_CHANNEL_SYNCED_TOKEN_FROM_LASTMESSAGE"
}

internal class ChannelManager(val context: SendbirdContext, val currentUserManager: CurrentUserManager) {
    val requestQueue: RequestQueue get() = context.requestQueue

    val channelCacheManager = ChannelCacheManager(context, this)

    val messageManager = MessageManager(context, this)

    /** Work that stands for the server's side of a request runs here, one at a time. */
    val worker = NamedExecutors.newSingleThreadExecutor("cm-w")

    private val handlers = ConcurrentHashMap<String, BaseChannelHandler>()
    private val internalHandlers = ConcurrentHashMap<String, BaseChannelHandler>()
    private val collections = CopyOnWriteArrayList<BaseCollection>()

    fun subscribe(id: String, handler: BaseChannelHandler) {
        handlers[id] = handler
    }

    fun subscribeInternal(id: String, handler: BaseChannelHandler) {
        internalHandlers[id] = handler
    }

    fun unsubscribe(isInternal: Boolean, id: String): BaseChannelHandler? =
        if (isInternal) internalHandlers.remove(id) else handlers.remove(id)

    fun unsubscribeAll() = handlers.clear()

    fun addCollection(collection: BaseCollection) = collections.addIfAbsent(collection)

    fun removeCollection(collection: BaseCollection) = collections.remove(collection)

    /** Calls [block] on each of the app's channel handlers, on the main thread. */
    fun broadcast(block: BaseChannelHandler.() -> Unit) {
        handlers.values.forEach { handler -> runOnThreadOption(handler) { it.block() } }
    }

    /** Calls [block] on each internal handler, on this thread. */
    fun broadcastInternal(block: BaseInternalChannelHandler.() -> Unit) {
        internalHandlers.values.forEach { (it as? BaseInternalChannelHandler)?.block() }
    }

    /** Calls [block] on each open collection, on this thread. */
    fun notifyCollections(block: BaseCollection.() -> Unit) {
        collections.forEach { it.block() }
    }

    fun notifyChannelChanged(channel: GroupChannel, source: CollectionEventSource) {
        notifyCollections { onChannelUpdated(source, channel) }
        broadcast { onChannelChanged(channel) }
    }

    private fun requireUserId(): String =
        context.currentUser?.userId ?: throw SendbirdConnectionRequiredException("Connection must be made before this call.")

    /** Runs [work] on the worker and hands its result or failure to [done] on the main thread. */
    fun <T> runAsync(work: () -> T, done: (T?, SendbirdException?) -> Unit) {
        worker.execute {
            val result = try {
                Pair(work(), null)
            } catch (e: Exception) {
                Pair(null, e as? SendbirdException ?: SendbirdException(e))
            }
            runOnThreadOption(done) { it(result.first, result.second) }
        }
    }

    fun <T : BaseChannel> getChannel(
        channelType: ChannelType,
        isInternal: Boolean,
        channelUrl: String,
        allowCache: Boolean,
        handler: (T?, SendbirdException?) -> Unit,
    ) {
        // Only the in-memory store is searched, and allowCache and isInternal are ignored. A url
        // that was not created in this process therefore fails with ERR_CHANNEL_NOT_FOUND, whereas
        // the real SDK asks the server when the channel is not cached.
        runAsync({
            @Suppress("UNCHECKED_CAST")
            channelCacheManager.getChannelFromCache(channelUrl)?.takeIf { it.channelType == channelType } as? T
                ?: throw SendbirdException("Channel $channelUrl not found.", SendbirdError.ERR_CHANNEL_NOT_FOUND)
        }, handler)
    }

    /**
     * Creates a group channel of the current user and the given users. A distinct channel with exactly
     * the same members is returned instead of a new one.
     */
    fun createGroupChannel(params: GroupChannelCreateParams, handler: GroupChannelCallbackHandler?) {
        runAsync({
            val me = requireUserId()
            val memberIds = (listOf(me) + params.userIds).distinct()
            if (memberIds.any { it.isEmpty() }) throw SendbirdInvalidArgumentsException("userIds must not be empty.")
            val existing = if (params.isDistinct) channelCacheManager.groupChannels.firstOrNull { channel ->
                channel.isDistinct && channel.members.map { it.userId }.toSet() == memberIds.toSet()
            } else null
            existing ?: newGroupChannel(params, memberIds)
        }) { channel, e -> handler?.onResult(channel, e) }
    }

    fun newGroupChannel(params: GroupChannelCreateParams, memberIds: List<String>): GroupChannel {
        val url = params.channelUrl ?: "sendbird_group_channel_${UUID.randomUUID()}"
        val channel = channelCacheManager.createChannel(ChannelType.GROUP, com.google.gson.JsonObject().apply {
            addProperty("channel_url", url)
            addProperty("name", params.name ?: "")
            addProperty("cover_url", params.coverUrl ?: "")
            addProperty("data", params.data ?: "")
            addProperty("custom_type", params.customType ?: "")
            addProperty("is_distinct", params.isDistinct)
            addProperty("is_public", params.isPublic)
            addProperty("is_super", params.isSuper)
            addProperty("created_at", System.currentTimeMillis())
        }, dirty = false, upsert = true) as GroupChannel
        memberIds.forEach { id ->
            val role = if (id in params.operatorUserIds) Role.OPERATOR else Role.NONE
            channel.addMember(currentUserManager.userOf(id), MemberState.JOINED, role)
        }
        notifyChannelChanged(channel, CollectionEventSource.EVENT_CHANNEL_CHANGED)
        return channel
    }

    /** Sets the current user's unread count in [channel] to zero. */
    fun markAsRead(channel: GroupChannel, handler: CompletionHandler?) {
        runAsync({
            val me = requireUserId()
            channel.setUnreadCount(me, 0)
            channel.setLastReadAt(me, System.currentTimeMillis())
            notifyCollections { onChannelUpdated(CollectionEventSource.EVENT_READ_STATUS_UPDATED, channel) }
            broadcast { (this as? GroupChannelHandler)?.onReadStatusUpdated(channel) }
        }) { _, e -> handler?.onResult(e) }
    }

    fun setTyping(channel: GroupChannel, typing: Boolean) {
        val me = context.currentUser?.userId ?: return
        if (channel.setTyping(me, typing)) {
            broadcast { (this as? GroupChannelHandler)?.onTypingStatusUpdated(channel) }
        }
    }

    /** Hides [channel] from the current user's lists until a new message comes, if [allowAutoUnhide]. */
    fun hideChannel(channel: GroupChannel, hidePreviousMessages: Boolean, allowAutoUnhide: Boolean, handler: CompletionHandler?) {
        runAsync({
            val me = requireUserId()
            channel.setHiddenState(
                me,
                if (allowAutoUnhide) GroupChannel.HiddenState.HIDDEN_ALLOW_AUTO_UNHIDE else GroupChannel.HiddenState.HIDDEN_PREVENT_AUTO_UNHIDE
            )
            // Here hidePreviousMessages only sets the unread count to zero, and the stored
            // messages stay listed. In the real SDK, the messages sent before hiding are also
            // hidden from the current user.
            if (hidePreviousMessages) channel.setUnreadCount(me, 0)
            notifyCollections { onChannelUpdated(CollectionEventSource.EVENT_CHANNEL_HIDDEN, channel) }
            broadcast { (this as? GroupChannelHandler)?.onChannelHidden(channel) }
        }) { _, e -> handler?.onResult(e) }
    }

    /** Deletes [channel] and its messages; only an operator may. */
    fun deleteGroupChannel(channel: GroupChannel, handler: CompletionHandler?) {
        runAsync({
            requireUserId()
            if (channel.currentUserRole != Role.OPERATOR && channel.members.any { it.role == Role.OPERATOR }) {
                throw SendbirdException("Only an operator can delete ${channel.url}.", SendbirdError.ERR_REQUEST_FAILED)
            }
            channelCacheManager.deleteChannel(channel.url, channel.isPublic)
            notifyCollections { onChannelDeleted(CollectionEventSource.EVENT_CHANNEL_DELETED, channel.url, ChannelType.GROUP) }
            broadcast { onChannelDeleted(channel.url, ChannelType.GROUP) }
        }) { _, e -> handler?.onResult(e) }
    }

    fun setPushTriggerOption(channel: GroupChannel, option: GroupChannel.PushTriggerOption, handler: CompletionHandler?) {
        runAsync({
            channel.setPushTriggerOption(requireUserId(), option)
            notifyChannelChanged(channel, CollectionEventSource.EVENT_CHANNEL_CHANGED)
        }) { _, e -> handler?.onResult(e) }
    }
}
