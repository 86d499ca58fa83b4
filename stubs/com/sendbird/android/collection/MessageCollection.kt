// Stand-in for the chat SDK's MessageCollection (com.sendbird.android.collection; the SDK is served by no
// registry): the SDK's BaseMessageCollection over one group channel. It listens to the channel's local
// message changes (pending, failed, sent, cancelled) and hands them to the base class.
package com.sendbird.android.collection

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.ChannelType
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.MessageCollectionHandler
import com.sendbird.android.internal.caching.MessageUpsertResult
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.channel.InternalGroupChannelHandler
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.message.MessageManager
import com.sendbird.android.internal.stats.StatCollector
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.ReactionEvent
import com.sendbird.android.message.ThreadInfoUpdateEvent
import com.sendbird.android.params.MessageListParams

class MessageCollection internal constructor(
    context: SendbirdContext,
    channelManager: ChannelManager,
    messageManager: MessageManager,
    userId: String,
    channel: GroupChannel,
    params: MessageListParams,
    startingPoint: Long,
    statCollector: StatCollector,
) : BaseMessageCollection<GroupChannel>(
    context, channelManager, messageManager, {}, userId, channel, params, startingPoint, statCollector
) {
    private val handlerId = "MESSAGE_COLLECTION_HANDLER_ID_" + System.identityHashCode(this)

    val channel: GroupChannel get() = get_channel()

    var messageCollectionHandler: MessageCollectionHandler?
        get() = get_baseChannelMessageCollectionHandler() as? MessageCollectionHandler
        set(value) {
            if (value != null && isDisposed()) return
            set_baseChannelMessageCollectionHandler(value)
        }

    val hasNext: Boolean @JvmName("hasNext") get() = getHasNext()

    val hasPrevious: Boolean @JvmName("hasPrevious") get() = getHasPrevious()

    init {
        registerEventHandler()
    }

    override fun registerEventHandler() {
        super.registerEventHandler()
        val base = getInternalGroupChannelHandler()
        channelManager.subscribeInternal(handlerId, object : InternalGroupChannelHandler() {
            override fun onMessageReceived(channel: BaseChannel, message: BaseMessage) = base.onMessageReceived(channel, message)
            override fun onReactionUpdated(channel: BaseChannel, reactionEvent: ReactionEvent) = base.onReactionUpdated(channel, reactionEvent)
            override fun onThreadInfoUpdated(channel: BaseChannel, threadInfoUpdateEvent: ThreadInfoUpdateEvent) =
                base.onThreadInfoUpdated(channel, threadInfoUpdateEvent)
            override fun onLocalMessageUpserted(upsertResult: MessageUpsertResult) = handleLocalMessageUpserted(upsertResult)
            override fun onLocalMessageCancelled(deleteMessage: BaseMessage) = handleLocalMessageCancelled(deleteMessage)
            override fun onMessageUpdateAckReceived(channel: BaseChannel, updatedMessage: BaseMessage) =
                handleMessageUpdateAckReceived(channel, updatedMessage)
            override fun onMessageOffsetTimestampChanged(channel: BaseChannel) = handleMessageOffsetTimestampChanged(channel)
        })
    }

    override fun unregisterEventHandler() {
        super.unregisterEventHandler()
        channelManager.unsubscribe(true, handlerId)
    }

    override fun refreshChannelByApi(handler: (baseChannel: BaseChannel?, e: SendbirdException?) -> Unit) {
        channelManager.getChannel<GroupChannel>(ChannelType.GROUP, true, channel.url, false, handler)
    }
}
